/*
 * Holds direct references to the child views of one team row so a RecyclerView adapter can fill
 * them without searching the view tree on each bind. The constructor runs once per inflated row
 * and resolves each reference by resource id. The public fields then stay fixed while RecyclerView
 * reuses the holder for other positions. The row has eleven player slots: two wk, four batsman,
 * two all and three bowler. Each slot is a badge, a name text and a credit text, under a header
 * with a team number, share and overlay images, and unlock controls.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class TeamViewHolderAlt extends RecyclerView.ViewHolder {

    /**
     * Looked up from R.id.transparent, so the id and the field name differ.
     */
    public ImageView transparentOverlay;

    public ImageView shareImage;

    public TextView unlockText;

    public TextView coinsText;

    public Button unlockButton;

    /**
     * orText and orTxt resolve to different ids, so swapping them binds the wrong view.
     */
    public TextView orText;

    public Button upgradeButton;

    public TextView orTxt;

    public Button subscribeButton;

    public TextView teamNumber;

    /**
     * Each slot is three fields with a shared prefix. The badge id is the bare prefix (R.id.wk1),
     * and the name and credit ids add Name and Credit.
     */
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

    public ImageBadgeView batsman4Badge;

    public TextView batsman4Name;

    public TextView batsman4Credit;

    public ImageBadgeView all1Badge;

    public TextView all1Name;

    public TextView all1Credit;

    public ImageBadgeView all2Badge;

    public TextView all2Name;

    public TextView all2Credit;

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
     * itemView must come from a layout that defines every id looked up below. An id the layout
     * lacks leaves its field null.
     */
    public TeamViewHolderAlt(View itemView) {
        super(itemView);

        // Each explicit cast lets a null result pass unchanged, but it throws ClassCastException
        // if the id names a view of another class.
        transparentOverlay = (ImageView) itemView.findViewById(R.id.transparent);
        shareImage = (ImageView) itemView.findViewById(R.id.shareImageView);
        unlockText = (TextView) itemView.findViewById(R.id.unlockText);
        coinsText = (TextView) itemView.findViewById(R.id.coinsText);
        unlockButton = (Button) itemView.findViewById(R.id.unlock_button);
        orText = (TextView) itemView.findViewById(R.id.orText);
        upgradeButton = (Button) itemView.findViewById(R.id.upgrade_button);
        orTxt = (TextView) itemView.findViewById(R.id.orTxt);
        subscribeButton = (Button) itemView.findViewById(R.id.subscribe_button);
        teamNumber = (TextView) itemView.findViewById(R.id.teamNumber);
        // Views with these ids must be ImageBadgeView from the ru.nikartm.support library, or a
        // subclass of it, for the cast to succeed.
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
        batsman4Badge = (ImageBadgeView) itemView.findViewById(R.id.batsman4);
        batsman4Name = (TextView) itemView.findViewById(R.id.batsman4Name);
        batsman4Credit = (TextView) itemView.findViewById(R.id.batsman4Credit);
        all1Badge = (ImageBadgeView) itemView.findViewById(R.id.all1);
        all1Name = (TextView) itemView.findViewById(R.id.all1Name);
        all1Credit = (TextView) itemView.findViewById(R.id.all1Credit);
        all2Badge = (ImageBadgeView) itemView.findViewById(R.id.all2);
        all2Name = (TextView) itemView.findViewById(R.id.all2Name);
        all2Credit = (TextView) itemView.findViewById(R.id.all2Credit);
        bowler1Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler1);
        bowler1Name = (TextView) itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = (TextView) itemView.findViewById(R.id.bowler1Credit);
        bowler2Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler2);
        bowler2Name = (TextView) itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = (TextView) itemView.findViewById(R.id.bowler2Credit);
        // bowler3 is the last slot. Nothing here attaches listeners or sets text, so that work
        // falls to whoever binds the holder.
        bowler3Badge = (ImageBadgeView) itemView.findViewById(R.id.bowler3);
        bowler3Name = (TextView) itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = (TextView) itemView.findViewById(R.id.bowler3Credit);
    }
}
