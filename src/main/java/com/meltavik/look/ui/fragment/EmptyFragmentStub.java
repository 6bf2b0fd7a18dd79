/*
 * Declares an empty package-private class with no state or behavior.
 */
package com.meltavik.look.ui.fragment;

class EmptyFragmentStub {
}
