/*
 * Declares no members; the client, interface and processor stand as separate top-level classes.
 */
package com.branetix.game.thrift;

public class MobileScoreApi {

}
