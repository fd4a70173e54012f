package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK. Receives one event per incoming message, possibly off the UI
 * thread.
 */
public interface EMEventListener {
    void onEvent(EMNotifierEvent e);
}
