package com.lanrovia.FraudEngine.Utilities;

/**
 * Thrown when the fraud engine's settings are refused (LanroVia.setAppKey: a key that is not 64
 * characters long).
 */
public class LanroViaException extends Exception {

    public LanroViaException(String message) {
        super(message);
    }
}
