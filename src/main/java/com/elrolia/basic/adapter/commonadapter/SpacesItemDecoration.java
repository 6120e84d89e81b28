package com.elrolia.basic.adapter.commonadapter;

/**
 * The same gap decoration as utils.decoration.SpacesItemDecoration.
 */
public class SpacesItemDecoration extends com.elrolia.basic.utils.decoration.SpacesItemDecoration {
    public SpacesItemDecoration(int space) {
        super(space);
    }
}
