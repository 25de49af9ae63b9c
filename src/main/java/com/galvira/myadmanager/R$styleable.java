/*
 * Declares two constant int arrays: MyAdView with five entries and TemplateView with one.
 */
package com.galvira.myadmanager;

public abstract class R$styleable {
    public static final int[] MyAdView = {2130903084, 2130903093, 2130903155, 2130903303, 2130903713};
    public static final int[] TemplateView = {2130903639};
}
