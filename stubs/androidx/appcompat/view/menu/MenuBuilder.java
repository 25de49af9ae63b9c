// Stand-in for appcompat's androidx.appcompat.view.menu.MenuBuilder (a type only).
package androidx.appcompat.view.menu;

public class MenuBuilder {
}
