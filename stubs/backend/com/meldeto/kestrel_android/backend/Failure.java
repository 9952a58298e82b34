// Backend stand-in: thrown by a handler to refuse a request; answered as {"code":"1","body":message}.
package com.meldeto.kestrel_android.backend;

public class Failure extends Exception {

    public Failure(String message) {
        super(message);
    }
}
