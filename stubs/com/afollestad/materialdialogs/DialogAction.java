/*
 * Stand-in for material-dialogs 0.9's button identifiers (com.afollestad.materialdialogs).
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
