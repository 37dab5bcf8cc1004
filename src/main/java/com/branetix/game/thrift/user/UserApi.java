/*
 * Empty class; the UserApi$ classes hold the client, processor and messages.
 */
package com.branetix.game.thrift.user;

public class UserApi {}
