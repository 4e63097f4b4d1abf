// Stand-in for the User Messaging Platform's consent request parameters and their builder.
package com.google.android.ump;

public class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    public static class Builder {
    }
}
