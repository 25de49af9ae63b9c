// Stand-in for appcompat's androidx.appcompat.view.SupportActionModeWrapper: a framework ActionMode over an
// appcompat one; it holds the wrapped mode and shows nothing itself.
package androidx.appcompat.view;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class SupportActionModeWrapper extends android.view.ActionMode {
    public final Context mContext;
    public final ActionMode mWrappedObject;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public SupportActionModeWrapper(Context context, ActionMode supportActionMode) {
        mContext = context;
        mWrappedObject = supportActionMode;
    }

    @Override public void setTitle(CharSequence title) { this.title = title; }
    @Override public void setTitle(int resId) { this.title = mContext.getString(resId); }
    @Override public void setSubtitle(CharSequence subtitle) { this.subtitle = subtitle; }
    @Override public void setSubtitle(int resId) { this.subtitle = mContext.getString(resId); }
    @Override public void setCustomView(View view) { this.customView = view; }
    @Override public void invalidate() { }
    /**
     * finish and invalidate do nothing in this stub, and getMenu gives null. In appcompat, the
     * wrapper passes these calls to the wrapped mode.
     */
    @Override public void finish() { }
    @Override public Menu getMenu() { return null; }
    @Override public CharSequence getTitle() { return title; }
    @Override public CharSequence getSubtitle() { return subtitle; }
    @Override public View getCustomView() { return customView; }
    @Override public MenuInflater getMenuInflater() { return new MenuInflater(mContext); }
}
