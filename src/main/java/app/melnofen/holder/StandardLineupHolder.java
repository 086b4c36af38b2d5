/*
 * Finds and stores the views of a lineup row laid out as three wk, three batsman, one all and four
 * bowler slots, eleven in total. Each slot is a badge plus a name label and a credit label found
 * under matching ids. The constructor does every lookup once when the holder is created, and
 * RecyclerView reuses the holder for later positions. Binding code works directly on the public
 * fields and has to reset any view it changed, because a recycled holder keeps the last values it
 * was given.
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
 * Holds no row data, listeners or position, only view references found in the given itemView.
 */
public class StandardLineupHolder extends RecyclerView.ViewHolder {

    /**
     * Ten header fields match the ids used by the other holders here, so their binding can be
     * shared across layouts.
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
    public ImageBadgeView wk1Badge;
    public TextView wk1NameLabel;
    public TextView wk1CreditLabel;
    public ImageBadgeView wk2Badge;
    public TextView wk2NameLabel;
    public TextView wk2CreditLabel;
    public ImageBadgeView wk3Badge;
    public TextView wk3NameLabel;
    public TextView wk3CreditLabel;
    public ImageBadgeView batsman1Badge;
    public TextView batsman1NameLabel;
    public TextView batsman1CreditLabel;
    public ImageBadgeView batsman2Badge;
    public TextView batsman2NameLabel;
    public TextView batsman2CreditLabel;
    public ImageBadgeView batsman3Badge;
    public TextView batsman3NameLabel;
    public TextView batsman3CreditLabel;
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
     * A fourth bowler slot appears only in this holder, balancing the single all slot: 3 + 3 + 1 +
     * 4 = 11.
     */
    public ImageBadgeView bowler4Badge;
    public TextView bowler4NameLabel;
    public TextView bowler4CreditLabel;

    /**
     * Each findViewById call returns null when the id is absent from itemView's tree, and the cast
     * lets null through. The resulting null field only fails when it is first used. A view of
     * another type under the id throws ClassCastException at construction.
     */
    public StandardLineupHolder(View itemView) {
        super(itemView);
        // Fields are assigned only here, so any later replacement of a view in the row is not
        // reflected unless a caller reassigns the field.
        teamNumberLabel = (TextView) itemView.findViewById(R.id.teamNumber);
        shareImageView = (ImageView) itemView.findViewById(R.id.shareImageView);
        transparentOverlay = (ImageView) itemView.findViewById(R.id.transparent);
        unlockLabel = (TextView) itemView.findViewById(R.id.unlockText);
        coinsLabel = (TextView) itemView.findViewById(R.id.coinsText);
        unlockButton = (Button) itemView.findViewById(R.id.unlock_button);
        orLabel = (TextView) itemView.findViewById(R.id.orText);
        upgradeButton = (Button) itemView.findViewById(R.id.upgrade_button);
        orCaptionLabel = (TextView) itemView.findViewById(R.id.orTxt);
        subscribeButton = (Button) itemView.findViewById(R.id.subscribe_button);

        wk1Badge = (ImageBadgeView) itemView.findViewById(R.id.wk1);
        wk1NameLabel = (TextView) itemView.findViewById(R.id.wk1Name);
        wk1CreditLabel = (TextView) itemView.findViewById(R.id.wk1Credit);

        wk2Badge = (ImageBadgeView) itemView.findViewById(R.id.wk2);
        wk2NameLabel = (TextView) itemView.findViewById(R.id.wk2Name);
        wk2CreditLabel = (TextView) itemView.findViewById(R.id.wk2Credit);

        wk3Badge = (ImageBadgeView) itemView.findViewById(R.id.wk3);
        wk3NameLabel = (TextView) itemView.findViewById(R.id.wk3Name);
        wk3CreditLabel = (TextView) itemView.findViewById(R.id.wk3Credit);

        batsman1Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman1);
        batsman1NameLabel = (TextView) itemView.findViewById(R.id.batsman1Name);
        batsman1CreditLabel = (TextView) itemView.findViewById(R.id.batsman1Credit);

        batsman2Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman2);
        batsman2NameLabel = (TextView) itemView.findViewById(R.id.batsman2Name);
        batsman2CreditLabel = (TextView) itemView.findViewById(R.id.batsman2Credit);

        batsman3Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman3);
        batsman3NameLabel = (TextView) itemView.findViewById(R.id.batsman3Name);
        batsman3CreditLabel = (TextView) itemView.findViewById(R.id.batsman3Credit);

        all1Badge = (ImageBadgeView) itemView.findViewById(R.id.all1);
        all1NameLabel = (TextView) itemView.findViewById(R.id.all1Name);
        all1CreditLabel = (TextView) itemView.findViewById(R.id.all1Credit);

        bowler1Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler1);
        bowler1NameLabel = (TextView) itemView.findViewById(R.id.bowler1Name);
        bowler1CreditLabel = (TextView) itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler2);
        bowler2NameLabel = (TextView) itemView.findViewById(R.id.bowler2Name);
        bowler2CreditLabel = (TextView) itemView.findViewById(R.id.bowler2Credit);

        bowler3Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler3);
        bowler3NameLabel = (TextView) itemView.findViewById(R.id.bowler3Name);
        bowler3CreditLabel = (TextView) itemView.findViewById(R.id.bowler3Credit);

        // This is the last lookup; a new slot would need a field, a line here and the id in the
        // row layout.
        bowler4Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler4);
        bowler4NameLabel = (TextView) itemView.findViewById(R.id.bowler4Name);
        bowler4CreditLabel = (TextView) itemView.findViewById(R.id.bowler4Credit);
    }
}
