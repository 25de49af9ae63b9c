// Stand-in for appcompat's androidx.appcompat.view.menu.MenuPresenter.Callback, named as its implementer names it.
package androidx.appcompat.view.menu;

public interface MenuPresenter$Callback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
