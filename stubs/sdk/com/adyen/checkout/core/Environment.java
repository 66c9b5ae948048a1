// Stand-in for Adyen Checkout v5's Environment (com.adyen.checkout.core.Environment; Adyen Checkout v5 is not served
// by any registry): the Adyen environment a configuration names. Only the two the app uses.
package com.adyen.checkout.core;

public final class Environment {
    public static final Environment TEST = new Environment("test");
    public static final Environment EUROPE = new Environment("europe");

    private final String name;

    private Environment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
