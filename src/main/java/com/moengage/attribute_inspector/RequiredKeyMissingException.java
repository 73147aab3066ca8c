package com.moengage.attribute_inspector;

/**
 * Exception for Inspector Validation
 */
public class RequiredKeyMissingException extends Exception {}
