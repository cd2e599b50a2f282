/*
 * Holds an empty nested marker class, and neither type declares any members.
 */
package com.tellelia.widget.temptyview;

public class EmptyViewHolder {

    public static final class Placeholder {
    }
}
