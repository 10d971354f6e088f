/*
 * Four request method choices: GET, POST, UPJSON and DELETE.
 */
package com.rentalio.ywyd.core.http;

public enum OkGoMethodEnum {
    GET(),POST(),UPJSON(),DELETE();
}
