/*
 * Looks up and keeps the views of one list row that shows a lineup of eleven player slots: two
 * under wk ids, five batsman, one all and three bowler. Binding code can then fill them without
 * searching the view tree again. The constructor is the only code here and runs once per holder.
 * RecyclerView reuses that holder for other rows, so the lookups are paid only when the holder is
 * created. Every field is public and mutable and starts as whatever findViewById returned, so
 * callers read and write the fields directly.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Holds view references only, with no row data, position or listeners, so whoever binds a reused
 * row must set again everything it shows.
 */
public class CompactLineupHolder extends RecyclerView.ViewHolder {

    /**
     * These ten header fields use the same ids in each holder of this package, so binding code can
     * treat the header of every layout alike.
     */
    public TextView teamNumberLabel;
    public ImageView shareImageView;
    public ImageView transparentOverlay;
    public TextView unlockLabel;
    public TextView coinsLabel;
    public Button unlockButton;
    public TextView orLabel;
    public Button upgradeButton;
    public TextView orCaptionLabel;
    public Button subscribeButton;
    /**
     * Each player slot is a triple of badge, name label and credit label; the holders differ only
     * in which slots exist, here 2 + 5 + 1 + 3 = 11.
     */
    public ImageBadgeView wk1Badge;
    public TextView wk1NameLabel;
    public TextView wk1CreditLabel;
    public ImageBadgeView wk2Badge;
    public TextView wk2NameLabel;
    public TextView wk2CreditLabel;
    public ImageBadgeView batsman1Badge;
    public TextView batsman1NameLabel;
    public TextView batsman1CreditLabel;
    public ImageBadgeView batsman2Badge;
    public TextView batsman2NameLabel;
    public TextView batsman2CreditLabel;
    public ImageBadgeView batsman3Badge;
    public TextView batsman3NameLabel;
    public TextView batsman3CreditLabel;
    public ImageBadgeView batsman4Badge;
    public TextView batsman4NameLabel;
    public TextView batsman4CreditLabel;
    public ImageBadgeView batsman5Badge;
    public TextView batsman5NameLabel;
    public TextView batsman5CreditLabel;
    public ImageBadgeView all1Badge;
    public TextView all1NameLabel;
    public TextView all1CreditLabel;
    public ImageBadgeView bowler1Badge;
    public TextView bowler1NameLabel;
    public TextView bowler1CreditLabel;
    public ImageBadgeView bowler2Badge;
    public TextView bowler2NameLabel;
    public TextView bowler2CreditLabel;
    public ImageBadgeView bowler3Badge;
    public TextView bowler3NameLabel;
    public TextView bowler3CreditLabel;

    /**
     * itemView must be the inflated row, because findViewById searches only itemView and its
     * descendants. An id that is not present returns null, and null passes every cast, so a
     * missing view only fails later with a NullPointerException at first use. A view of another
     * class under the id throws ClassCastException right here during construction.
     */
    public CompactLineupHolder(View itemView) {
        super(itemView);
        teamNumberLabel = (TextView) itemView.findViewById(R.id.teamNumber);
        shareImageView = (ImageView) itemView.findViewById(R.id.shareImageView);
        transparentOverlay = (ImageView) itemView.findViewById(R.id.transparent);
        unlockLabel = (TextView) itemView.findViewById(R.id.unlockText);
        coinsLabel = (TextView) itemView.findViewById(R.id.coinsText);
        unlockButton = (Button) itemView.findViewById(R.id.unlock_button);
        orLabel = (TextView) itemView.findViewById(R.id.orText);
        upgradeButton = (Button) itemView.findViewById(R.id.upgrade_button);
        // orTxt is a separate id from orText, so orCaptionLabel and orLabel refer to two distinct
        // views.
        orCaptionLabel = (TextView) itemView.findViewById(R.id.orTxt);
        subscribeButton = (Button) itemView.findViewById(R.id.subscribe_button);

        wk1Badge = (ImageBadgeView) itemView.findViewById(R.id.wk1);
        wk1NameLabel = (TextView) itemView.findViewById(R.id.wk1Name);
        wk1CreditLabel = (TextView) itemView.findViewById(R.id.wk1Credit);

        wk2Badge = (ImageBadgeView) itemView.findViewById(R.id.wk2);
        wk2NameLabel = (TextView) itemView.findViewById(R.id.wk2Name);
        wk2CreditLabel = (TextView) itemView.findViewById(R.id.wk2Credit);

        batsman1Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman1);
        batsman1NameLabel = (TextView) itemView.findViewById(R.id.batsman1Name);
        batsman1CreditLabel = (TextView) itemView.findViewById(R.id.batsman1Credit);

        batsman2Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman2);
        batsman2NameLabel = (TextView) itemView.findViewById(R.id.batsman2Name);
        batsman2CreditLabel = (TextView) itemView.findViewById(R.id.batsman2Credit);

        batsman3Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman3);
        batsman3NameLabel = (TextView) itemView.findViewById(R.id.batsman3Name);
        batsman3CreditLabel = (TextView) itemView.findViewById(R.id.batsman3Credit);

        batsman4Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman4);
        batsman4NameLabel = (TextView) itemView.findViewById(R.id.batsman4Name);
        batsman4CreditLabel = (TextView) itemView.findViewById(R.id.batsman4Credit);

        batsman5Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman5);
        batsman5NameLabel= (TextView) itemView.findViewById(R.id.batsman5Name);
        batsman5CreditLabel = (TextView) itemView.findViewById(R.id.batsman5Credit);

        all1Badge = (ImageBadgeView) itemView.findViewById(R.id.all1);
        all1NameLabel = (TextView) itemView.findViewById(R.id.all1Name);
        all1CreditLabel = (TextView) itemView.findViewById(R.id.all1Credit);

        bowler1Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler1);
        bowler1NameLabel = (TextView) itemView.findViewById(R.id.bowler1Name);
        bowler1CreditLabel = (TextView) itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler2);
        bowler2NameLabel = (TextView) itemView.findViewById(R.id.bowler2Name);
        bowler2CreditLabel = (TextView) itemView.findViewById(R.id.bowler2Credit);

        // This is the last slot triple; adding a slot needs a field, a lookup here and a matching
        // id in the inflated layout.
        bowler3Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler3);
        bowler3NameLabel = (TextView) itemView.findViewById(R.id.bowler3Name);
        bowler3CreditLabel = (TextView) itemView.findViewById(R.id.bowler3Credit);
    }
}
