package com.elrolia.basic.base;

/**
 * The web page fragment under its older name: the same WebFragment, loading the "commonUrl"
 * argument.
 */
public class WebViewFragment extends WebFragment {
}
