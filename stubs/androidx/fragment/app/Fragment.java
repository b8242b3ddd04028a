/*
 * Stand-in for AndroidX's Fragment (not served by a registry here): only what TextHelper uses, a
 * fragment's text.
 */
package androidx.fragment.app;

/**
 * This class is empty in this stub, unlike AndroidX's Fragment, which has a lifecycle and views.
 */
public class Fragment {
}
