/*
 * Binds one team row's child views to public fields once, in the constructor. A RecyclerView
 * adapter can then set texts, images and buttons on recycled rows without searching the view tree
 * again. The eleven player slots are two wk, three batsman, three all and three bowler, each a
 * badge with a name and a credit text. A header holds the team number, share and overlay images,
 * and the coins and unlock texts. It also holds three buttons separated by orText and orTxt.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class TeamViewHolderSmall extends RecyclerView.ViewHolder {

    public TextView teamNumber;

    public TextView unlockText;

    public TextView coinsText;

    public Button unlockButton;

    public TextView orText;

    public Button upgradeButton;

    public TextView orTxt;

    public Button subscribeButton;

    public ImageView shareImage;

    /**
     * Resolved from R.id.transparent, so the id does not match the field name.
     */
    public ImageView transparentOverlay;

    public ImageBadgeView wk1Badge;

    public TextView wk1Name;

    public TextView wk1Credit;

    public ImageBadgeView wk2Badge;

    public TextView wk2Name;

    public TextView wk2Credit;

    public ImageBadgeView batsman1Badge;

    public TextView batsman1Name;

    public TextView batsman1Credit;

    public ImageBadgeView batsman2Badge;

    public TextView batsman2Name;

    public TextView batsman2Credit;

    public ImageBadgeView batsman3Badge;

    public TextView batsman3Name;

    public TextView batsman3Credit;

    /**
     * Only this holder resolves an all3 slot, and unlike the other two holders it has no batsman4
     * slot.
     */
    public ImageBadgeView all1Badge;

    public TextView all1Name;

    public TextView all1Credit;

    public ImageBadgeView all2Badge;

    public TextView all2Name;

    public TextView all2Credit;

    public ImageBadgeView all3Badge;

    public TextView all3Name;

    public TextView all3Credit;

    public ImageBadgeView bowler1Badge;

    public TextView bowler1Name;

    public TextView bowler1Credit;

    public ImageBadgeView bowler2Badge;

    public TextView bowler2Name;

    public TextView bowler2Credit;

    public ImageBadgeView bowler3Badge;

    public TextView bowler3Name;

    public TextView bowler3Credit;

    /**
     * Each id looked up below must exist in the inflated layout for its field to be non-null.
     * Absent ids are not reported here.
     */
    public TeamViewHolderSmall(View itemView) {
        super(itemView);

        // Each result is cast explicitly. The cast passes null through but throws
        // ClassCastException if the id names a view of another class.
        teamNumber = (TextView) itemView.findViewById(R.id.teamNumber);
        shareImage = (ImageView) itemView.findViewById(R.id.shareImageView);
        transparentOverlay = (ImageView) itemView.findViewById(R.id.transparent);
        unlockText = (TextView) itemView.findViewById(R.id.unlockText);
        coinsText = (TextView) itemView.findViewById(R.id.coinsText);
        unlockButton = (Button) itemView.findViewById(R.id.unlock_button);
        orText = (TextView) itemView.findViewById(R.id.orText);
        upgradeButton = (Button) itemView.findViewById(R.id.upgrade_button);
        orTxt = (TextView) itemView.findViewById(R.id.orTxt);
        subscribeButton = (Button) itemView.findViewById(R.id.subscribe_button);
        // Badge ids are the bare slot prefix, and the matching name and credit ids add Name and
        // Credit. The adapter needs all three to fill one slot.
        wk1Badge = (ImageBadgeView) itemView.findViewById(R.id.wk1);
        wk1Name = (TextView) itemView.findViewById(R.id.wk1Name);
        wk1Credit = (TextView) itemView.findViewById(R.id.wk1Credit);
        wk2Badge = (ImageBadgeView) itemView.findViewById(R.id.wk2);
        wk2Name = (TextView) itemView.findViewById(R.id.wk2Name);
        wk2Credit = (TextView) itemView.findViewById(R.id.wk2Credit);
        batsman1Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman1);
        batsman1Name = (TextView) itemView.findViewById(R.id.batsman1Name);
        batsman1Credit = (TextView) itemView.findViewById(R.id.batsman1Credit);
        batsman2Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman2);
        batsman2Name = (TextView) itemView.findViewById(R.id.batsman2Name);
        batsman2Credit = (TextView) itemView.findViewById(R.id.batsman2Credit);
        batsman3Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman3);
        batsman3Name = (TextView) itemView.findViewById(R.id.batsman3Name);
        batsman3Credit = (TextView) itemView.findViewById(R.id.batsman3Credit);
        all1Badge = (ImageBadgeView) itemView.findViewById(R.id.all1);
        all1Name = (TextView) itemView.findViewById(R.id.all1Name);
        all1Credit = (TextView) itemView.findViewById(R.id.all1Credit);
        all2Badge = (ImageBadgeView) itemView.findViewById(R.id.all2);
        all2Name = (TextView) itemView.findViewById(R.id.all2Name);
        all2Credit = (TextView) itemView.findViewById(R.id.all2Credit);
        // Only this holder looks up R.id.all3, all3Name and all3Credit, so its layout must provide
        // them for the third all slot.
        all3Badge = (ImageBadgeView) itemView.findViewById(R.id.all3);
        all3Name = (TextView) itemView.findViewById(R.id.all3Name);
        all3Credit = (TextView) itemView.findViewById(R.id.all3Credit);
        bowler1Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler1);
        bowler1Name = (TextView) itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = (TextView) itemView.findViewById(R.id.bowler1Credit);
        bowler2Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler2);
        bowler2Name = (TextView) itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = (TextView) itemView.findViewById(R.id.bowler2Credit);
        bowler3Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler3);
        bowler3Name = (TextView) itemView.findViewById(R.id.bowler3Name);
        // This is the final lookup. The constructor only assigns fields, so listeners, texts and
        // visibility must be set by whoever binds the holder.
        bowler3Credit = (TextView) itemView.findViewById(R.id.bowler3Credit);
    }
}
