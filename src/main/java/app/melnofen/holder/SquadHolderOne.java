/*
 * Caches references to the child views of one inflated row layout, following the
 * RecyclerView.ViewHolder pattern, so that filling a row later needs no further lookups. The
 * constructor runs each findViewById once against the itemView it passes to super, and stores the
 * result in a public, non-final field. The row has a header and overlay group plus eleven player
 * slots, each a badge, a name text and a credit text: three wk, four batsman, one all and three
 * bowler.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class SquadHolderOne extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    /**
     * Field names and ids differ here: shareImage comes from R.id.shareImageView and
     * transparentOverlay from R.id.transparent.
     */
    public ImageView shareImage, transparentOverlay;
    /**
     * orTextSecond is looked up by R.id.orTxt, which is a separate id from R.id.orText used for
     * orText.
     */
    public TextView unlockText, coinsText, orText, orTextSecond;
    public Button unlockButton, upgradeButton, subscribeButton;
    /**
     * Badge fields map to ids without the Badge suffix; for example, batsman2Badge is filled from
     * R.id.batsman2.
     */
    public ImageBadgeView
            wk1Badge,
            batsman1Badge, batsman2Badge, batsman3Badge, batsman4Badge,
            all1Badge, bowler1Badge, bowler2Badge, bowler3Badge;
    public TextView
            wk1Name, wk1Credit,
            batsman1Name, batsman1Credit,
            batsman2Name, batsman2Credit,
            batsman3Name, batsman3Credit,
            batsman4Name, batsman4Credit,
            all1Name, all1Credit,
            bowler1Name, bowler1Credit,
            bowler2Name, bowler2Credit,
            bowler3Name, bowler3Credit;
    /**
     * The wk2 and wk3 slots are declared apart from the first group, but the constructor fills
     * them right after wk1, so the layout must also define wk2, wk2Name, wk2Credit, wk3, wk3Name
     * and wk3Credit.
     */
    public ImageBadgeView wk2Badge, wk3Badge;
    public TextView wk2Name, wk2Credit;
    public TextView wk3Name, wk3Credit;

    /**
     * findViewById searches only the subtree of itemView and returns null for an id it does not
     * contain, so a field whose id is missing from the layout stays null without any error here.
     */
    public SquadHolderOne(View itemView) {
        // Java requires the super call first; it stores itemView in the base holder before any
        // lookups run.
        super(itemView);

        teamNumber = itemView.findViewById(R.id.teamNumber);
        shareImage = itemView.findViewById(R.id.shareImageView);
        transparentOverlay = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        orTextSecond = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);
        // Each slot is resolved as badge, name and credit in that order, so adding a slot takes a
        // field, three ids in the layout and three lines here.
        wk1Badge = itemView.findViewById(R.id.wk1);
        wk1Name = itemView.findViewById(R.id.wk1Name);
        wk1Credit = itemView.findViewById(R.id.wk1Credit);
        wk2Badge = itemView.findViewById(R.id.wk2);
        wk2Name = itemView.findViewById(R.id.wk2Name);
        wk2Credit = itemView.findViewById(R.id.wk2Credit);
        wk3Badge = itemView.findViewById(R.id.wk3);
        wk3Name = itemView.findViewById(R.id.wk3Name);
        wk3Credit = itemView.findViewById(R.id.wk3Credit);
        batsman1Badge = itemView.findViewById(R.id.batsman1);
        batsman1Name = itemView.findViewById(R.id.batsman1Name);
        batsman1Credit = itemView.findViewById(R.id.batsman1Credit);
        batsman2Badge = itemView.findViewById(R.id.batsman2);
        batsman2Name = itemView.findViewById(R.id.batsman2Name);
        batsman2Credit = itemView.findViewById(R.id.batsman2Credit);
        batsman3Badge = itemView.findViewById(R.id.batsman3);
        batsman3Name = itemView.findViewById(R.id.batsman3Name);
        batsman3Credit = itemView.findViewById(R.id.batsman3Credit);
        batsman4Badge = itemView.findViewById(R.id.batsman4);
        batsman4Name = itemView.findViewById(R.id.batsman4Name);
        batsman4Credit = itemView.findViewById(R.id.batsman4Credit);
        all1Badge = itemView.findViewById(R.id.all1);
        all1Name = itemView.findViewById(R.id.all1Name);
        all1Credit = itemView.findViewById(R.id.all1Credit);
        bowler1Badge = itemView.findViewById(R.id.bowler1);
        bowler1Name = itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = itemView.findViewById(R.id.bowler1Credit);
        bowler2Badge = itemView.findViewById(R.id.bowler2);
        bowler2Name = itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = itemView.findViewById(R.id.bowler2Credit);
        bowler3Badge = itemView.findViewById(R.id.bowler3);
        bowler3Name = itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = itemView.findViewById(R.id.bowler3Credit);
    }
}
