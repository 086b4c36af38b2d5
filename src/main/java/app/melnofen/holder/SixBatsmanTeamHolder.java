/*
 * Keeps references to the views of one team row with one wk, six batsman, one all and three bowler
 * slot. Each slot is a badge, a name and a credit label. The constructor looks each view up once
 * by resource id, and afterwards binding code reads and writes these public fields directly. The
 * ten header and lock-prompt views use the same ids as the other holders in this package, so this
 * layout must define those ids too.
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
 * As a RecyclerView.ViewHolder, an instance is reused for different positions. Whatever is set on
 * these views stays until it is set again.
 */
public class SixBatsmanTeamHolder extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    /**
     * transparentView is resolved from R.id.transparent, so the field name and the id differ.
     */
    public ImageView transparentView;
    public ImageView shareImageView;
    public TextView unlockText,coinsText;
    public Button unlockButton;
    public TextView orText;
    public Button upgradeButton;
    public TextView orTxtLabel;
    public Button subscribeButton;
    public ImageBadgeView wk1Badge;
    public TextView wk1Name, wk1Credit;

    public ImageBadgeView batsman1Badge;
    public TextView batsman1Name, batsman1Credit;

    public ImageBadgeView batsman2Badge;
    public TextView batsman2Name, batsman2Credit;

    public ImageBadgeView batsman3Badge;
    public TextView batsman3Name, batsman3Credit;

    /**
     * batsman4 to batsman6 appear only in this holder; the others end at batsman3.
     */
    public ImageBadgeView batsman4Badge;
    public TextView batsman4Name, batsman4Credit;

    public ImageBadgeView batsman5Badge;
    public TextView batsman5Name, batsman5Credit;

    public ImageBadgeView batsman6Badge;
    public TextView batsman6Name, batsman6Credit;

    public ImageBadgeView all1Badge;
    public TextView all1Name, all1Credit;

    public ImageBadgeView bowler1Badge;
    public TextView bowler1Name, bowler1Credit;

    public ImageBadgeView bowler2Badge;
    public TextView bowler2Name, bowler2Credit;

    public ImageBadgeView bowler3Badge;
    public TextView bowler3Name, bowler3Credit;

    /**
     * The layout passed in must hold all 43 ids below. findViewById returns null for an absent id,
     * and that null stays in the field until it is dereferenced.
     */
    public SixBatsmanTeamHolder(View itemView) {
        super(itemView);
        // Each lookup is cast to the field's declared type, so an id mapped to another widget
        // class throws ClassCastException while the holder is being built.
        teamNumber = itemView.findViewById(R.id.teamNumber);
        shareImageView = itemView.findViewById(R.id.shareImageView);
        transparentView = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        orTxtLabel = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);


        wk1Badge = itemView.findViewById(R.id.wk1);
        wk1Name = itemView.findViewById(R.id.wk1Name);
        wk1Credit = itemView.findViewById(R.id.wk1Credit);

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

        batsman5Badge = itemView.findViewById(R.id.batsman5);
        batsman5Name = itemView.findViewById(R.id.batsman5Name);
        batsman5Credit = itemView.findViewById(R.id.batsman5Credit);

        batsman6Badge = itemView.findViewById(R.id.batsman6);
        batsman6Name = itemView.findViewById(R.id.batsman6Name);
        batsman6Credit = itemView.findViewById(R.id.batsman6Credit);

        all1Badge = itemView.findViewById(R.id.all1);
        all1Name = itemView.findViewById(R.id.all1Name);
        all1Credit = itemView.findViewById(R.id.all1Credit);

        bowler1Badge = itemView.findViewById(R.id.bowler1);
        bowler1Name = itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge = itemView.findViewById(R.id.bowler2);
        bowler2Name = itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = itemView.findViewById(R.id.bowler2Credit);

        // bowler3 closes the eleven slots: 1 + 6 + 1 + 3.
        bowler3Badge = itemView.findViewById(R.id.bowler3);
        bowler3Name = itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = itemView.findViewById(R.id.bowler3Credit);

    }
}
