/*
 * Looks up a theme row's card, colour preview views, body and lock icon once, when the holder is
 * created. It exposes them to ThemeAdapter, which sets their colours, stroke and visibility on
 * each bind.
 */
package themes;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import t8.ViewIds;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    private final MaterialCardView cardView;
    private final View primaryColorView;
    private final View rootView;
    private final View secondColorView;
    private final View thirdColorView;
    private final View bodyView;
    private final ImageView lockIcon;

    public ThemeViewHolder(View rootView) {
        super(rootView);
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
        // itemView is the same view passed to super, so this lookup and the rootView lookups below
        // search one tree. Each checkNotNullExpressionValue throws if the layout lacks its id, so
        // a row layout missing card_view, first, second, third, body or lock_icon fails here at
        // creation rather than later at bind.
        View card = this.itemView.findViewById(ViewIds.card_view);
        Intrinsics.checkNotNullExpressionValue(card, "itemView.findViewById(R.id.card_view)");
        this.cardView = (MaterialCardView) card;
        View second = rootView.findViewById(ViewIds.second);
        Intrinsics.checkNotNullExpressionValue(second, "rootView.findViewById(R.id.second)");
        this.secondColorView = second;
        // The id first feeds primaryColorView, while the id second feeds secondColorView above.
        View first = rootView.findViewById(ViewIds.first);
        Intrinsics.checkNotNullExpressionValue(first, "rootView.findViewById(R.id.first)");
        this.primaryColorView = first;
        View third = rootView.findViewById(ViewIds.third);
        Intrinsics.checkNotNullExpressionValue(third, "rootView.findViewById(R.id.third)");
        this.thirdColorView = third;
        View body = rootView.findViewById(ViewIds.body);
        Intrinsics.checkNotNullExpressionValue(body, "rootView.findViewById(R.id.body)");
        this.bodyView = body;
        View lock = rootView.findViewById(ViewIds.lock_icon);
        Intrinsics.checkNotNullExpressionValue(lock, "rootView.findViewById(R.id.lock_icon)");
        // The casts to MaterialCardView and ImageView throw ClassCastException if the layout uses
        // other view types for those ids.
        this.lockIcon = (ImageView) lock;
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
