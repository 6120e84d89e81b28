package com.elrolia.basic.base.card.popup;

import android.widget.PopupWindow;

/**
 * The type of a home card's option popup; BaseCardView builds its menu as a plain PopupWindow.
 */
public class OptionPopup extends PopupWindow {
}
