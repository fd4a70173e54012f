package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK. An event handed to every registered EMEventListener; for
 * EventNewMessage the data is the received com.easemob.chat.EMMessage.
 */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
