package themes;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import t8.ViewIds;

/**
 * Looks up the item's views once. card_view must be a MaterialCardView and lock_icon an ImageView,
 * or the cast throws.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    private final MaterialCardView cardView;
    private final View primaryColorView;
    private final View rootView;
    private final View secondColorView;
    private final View thirdColorView;
    private final View bodyView;
    private final ImageView lockIcon;

    public ThemeViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "rootView");
        this.rootView = view;
        // itemView is the same view passed to super, so this lookup matches the rootView lookups
        // below.
        View findViewById = this.itemView.findViewById(ViewIds.card_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.card_view)");
        this.cardView = (MaterialCardView) findViewById;
        View findViewById2 = view.findViewById(ViewIds.second);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.second)");
        this.secondColorView = findViewById2;
        // The view with id first is the primary-dark swatch; the views with ids second and third
        // hold the app bar and secondary colours.
        View findViewById3 = view.findViewById(ViewIds.first);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.id.first)");
        this.primaryColorView = findViewById3;
        View findViewById4 = view.findViewById(ViewIds.third);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "rootView.findViewById(R.id.third)");
        this.thirdColorView = findViewById4;
        View findViewById5 = view.findViewById(ViewIds.body);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "rootView.findViewById(R.id.body)");
        this.bodyView = findViewById5;
        View findViewById6 = view.findViewById(ViewIds.lock_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "rootView.findViewById(R.id.lock_icon)");
        this.lockIcon = (ImageView) findViewById6;
    }

    public final View getBodyView() {
        return this.bodyView;
    }

    public final MaterialCardView getCardView() {
        return this.cardView;
    }

    public final ImageView getLockIcon() {
        return this.lockIcon;
    }

    public final View getSecondColorView() {
        return this.secondColorView;
    }

    public final View getPrimaryColorView() {
        return this.primaryColorView;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final View getThirdColorView() {
        return this.thirdColorView;
    }
}
