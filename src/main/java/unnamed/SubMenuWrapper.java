/*
 * Adapts a support SupportSubMenu to the framework SubMenu interface. Every header and icon setter
 * forwards to the wrapped submenu and returns this wrapper, so chained calls stay on the wrapper.
 * getItem passes the submenu's item through the inherited wrapMenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

public final class SubMenuWrapper extends MenuWrapper implements SubMenu {

    public final SupportSubMenu wrapped;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        wrapped = subMenu;
    }

    @Override
    public void clearHeader() {
        wrapped.clearHeader();
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        wrapped.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        wrapped.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The item is wrapped, not returned as is, so callers see a framework MenuItem.
        return wrapMenuItem(wrapped.getItem());
    }
}
