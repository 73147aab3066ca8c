/*
 * Declares an empty interface used as the type of the muxing completion listener.
 */
package co.belrabex.encoder

interface MuxingCompletionListener
