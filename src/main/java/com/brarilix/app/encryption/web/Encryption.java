package com.brarilix.app.encryption.web;

public abstract class Encryption {

    /**
     * To encrypt a string
     */
    public abstract String encrypt(String value);

    /**
     * Decrypt a string
     */
    public abstract String decrypt(String value);
}
