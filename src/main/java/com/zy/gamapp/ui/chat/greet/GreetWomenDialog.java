package com.zy.gamapp.ui.chat.greet;

/** A woman's greeting dialog. */
public class GreetWomenDialog extends GreetDialog {
}
