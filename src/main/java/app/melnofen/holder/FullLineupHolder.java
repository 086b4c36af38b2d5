/*
 * Keeps references to the views of a lineup row whose eleven slots are split as three wk, three
 * batsman, two all and three bowler. The header views and their ids match the other holders in
 * this package, so one binding routine can serve the header of any of them. All lookups happen
 * once in the constructor, and RecyclerView then reuses the holder across positions. The public
 * fields are the only interface, and whatever fills them must overwrite old values when a recycled
 * holder is shown for a new row.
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
 * Carries no state beyond the view references, so it has no idea which row or lineup it is
 * currently showing.
 */
public class FullLineupHolder extends RecyclerView.ViewHolder {

    /**
     * This header group is the same ten ids as in the other holders, including both orText and
     * orTxt, which are two different views.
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
    /**
     * The third wk slot exists in this holder and the standard one but not in the compact one, so
     * code that touches wk3 fields must know which holder it has.
     */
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
    /**
     * The second all slot is found only in this holder; this pairing gives 3 + 3 + 2 + 3 = 11
     * slots.
     */
    public ImageBadgeView all2Badge;
    public TextView all2NameLabel;
    public TextView all2CreditLabel;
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
     * If the inflated row lacks one of these ids, the field is left null without any error at this
     * point. A view of the wrong class under an id throws ClassCastException immediately instead.
     */
    public FullLineupHolder(View itemView) {
        super(itemView);
        // Header lookups come first, but the order has no effect, since each call is independent
        // and only reads the tree.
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

        all2Badge = (ImageBadgeView) itemView.findViewById(R.id.all2);
        all2NameLabel = (TextView) itemView.findViewById(R.id.all2Name);
        all2CreditLabel = (TextView) itemView.findViewById(R.id.all2Credit);

        bowler1Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler1);
        bowler1NameLabel = (TextView) itemView.findViewById(R.id.bowler1Name);
        bowler1CreditLabel = (TextView) itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler2);
        bowler2NameLabel = (TextView) itemView.findViewById(R.id.bowler2Name);
        bowler2CreditLabel = (TextView) itemView.findViewById(R.id.bowler2Credit);

        // Final triple; every slot follows the same badge, name, credit pattern of ids, which
        // keeps per-slot binding code uniform.
        bowler3Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler3);
        bowler3NameLabel = (TextView) itemView.findViewById(R.id.bowler3Name);
        bowler3CreditLabel = (TextView) itemView.findViewById(R.id.bowler3Credit);

    }
}
