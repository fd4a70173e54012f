package com.easemob.exceptions;

/**
 * Stand-in for the EaseMob chat SDK. A failed chat call with its error code (the app knows -1001
 * network, -1015 user exists, -1021 no permission).
 */
public class EaseMobException extends Exception {

    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
