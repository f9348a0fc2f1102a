package com.mirevex.tianmeiliveseller.bean.auth;

/**
 * Token of the auth service; named only by the API declarations.
 */
public class Authen {
}
