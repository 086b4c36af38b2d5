/*
 * Caches the views of one team card so binding code can fill them without searching the view tree
 * each time. The constructor looks up every field once from the inflated row by resource id. A
 * field whose id is missing from the layout stays null, and only a later use of it would fail. The
 * eleven player slots are two wk, three batsman, two all and four bowler slots, each with a credit
 * label, a name label and a badge image. The other fields hold the share image and the lock
 * overlay's images, labels and buttons.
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
 * ViewHolder for a team card: the lock overlay views (unlock, upgrade and subscribe buttons)
 * plus image, name and credit views for each of the eleven player slots.
 */
public class TeamCardViewHolder extends RecyclerView.ViewHolder {
  /**
   * Only references are held here; this class attaches no listeners to these buttons.
   */
  public Button subscribeButton;
  public Button upgradeButton;
  public Button unlockButton;
  public TextView teamNumber;
  /**
   * orText and orTxt below come from different ids, R.id.orText and R.id.orTxt, so they are two
   * separate views.
   */
  public TextView orText;

  public ImageView shareImage;
  public ImageView transparentImage;
  public TextView unlockText;
  public TextView coinsText;

  /**
   * Each slot group is a credit, name and image triple; the number in the name only orders slots
   * within a role.
   */
  public TextView all1Credit;
  public TextView all1Name;
  public ImageBadgeView all1Image;

  public TextView all2Credit;
  public TextView all2Name;
  public ImageBadgeView all2Image;

  public TextView batsman1Credit;
  public TextView batsman1Name;
  public ImageBadgeView batsman1Image;

  public TextView batsman2Credit;
  public TextView batsman2Name;
  public ImageBadgeView batsman2Image;

  public TextView batsman3Credit;
  public TextView batsman3Name;
  public ImageBadgeView batsman3Image;

  public TextView bowler1Credit;
  public TextView bowler1Name;
  public ImageBadgeView bowler1Image;

  public TextView bowler2Credit;
  public TextView bowler2Name;
  public ImageBadgeView bowler2Image;

  public TextView bowler3Credit;
  public TextView bowler3Name;
  public ImageBadgeView bowler3Image;

  public TextView bowler4Credit;
  public TextView bowler4Name;
  public ImageBadgeView bowler4Image;

  public TextView wk1Credit;
  public TextView wk1Name;
  public ImageBadgeView wk1Image;

  public TextView wk2Credit;
  public TextView wk2Name;
  public ImageBadgeView wk2Image;

  public TextView orTxt;

  /**
   * Lookups run in reverse slot order with the overlay views last; the order has no effect since
   * each lookup is independent.
   */
  public TeamCardViewHolder(View itemView) {
    super(itemView);
    orTxt = itemView.findViewById(R.id.orTxt);
    wk2Credit = itemView.findViewById(R.id.wk2Credit);
    wk2Name = itemView.findViewById(R.id.wk2Name);
    // Slot images are assigned to ImageBadgeView fields, so the layout must declare that view type
    // for these ids or the assignment's cast fails.
    wk2Image = itemView.findViewById(R.id.wk2);

    wk1Credit = itemView.findViewById(R.id.wk1Credit);
    wk1Name = itemView.findViewById(R.id.wk1Name);
    wk1Image = itemView.findViewById(R.id.wk1);

    bowler4Credit = itemView.findViewById(R.id.bowler4Credit);
    bowler4Name = itemView.findViewById(R.id.bowler4Name);
    bowler4Image = itemView.findViewById(R.id.bowler4);

    bowler3Credit = itemView.findViewById(R.id.bowler3Credit);
    bowler3Name = itemView.findViewById(R.id.bowler3Name);
    bowler3Image = itemView.findViewById(R.id.bowler3);

    bowler2Credit = itemView.findViewById(R.id.bowler2Credit);
    bowler2Name = itemView.findViewById(R.id.bowler2Name);
    bowler2Image = itemView.findViewById(R.id.bowler2);

    bowler1Credit = itemView.findViewById(R.id.bowler1Credit);
    bowler1Name = itemView.findViewById(R.id.bowler1Name);
    bowler1Image = itemView.findViewById(R.id.bowler1);

    batsman3Credit = itemView.findViewById(R.id.batsman3Credit);
    batsman3Name = itemView.findViewById(R.id.batsman3Name);
    batsman3Image = itemView.findViewById(R.id.batsman3);

    batsman2Credit = itemView.findViewById(R.id.batsman2Credit);
    batsman2Name = itemView.findViewById(R.id.batsman2Name);
    batsman2Image = itemView.findViewById(R.id.batsman2);

    batsman1Credit = itemView.findViewById(R.id.batsman1Credit);
    batsman1Name = itemView.findViewById(R.id.batsman1Name);
    batsman1Image = itemView.findViewById(R.id.batsman1);

    all2Credit = itemView.findViewById(R.id.all2Credit);
    all2Name = itemView.findViewById(R.id.all2Name);
    all2Image = itemView.findViewById(R.id.all2);

    all1Credit = itemView.findViewById(R.id.all1Credit);
    all1Name = itemView.findViewById(R.id.all1Name);
    all1Image = itemView.findViewById(R.id.all1);

    // No click listener is attached here; whatever code binds the card must set them.
    shareImage = itemView.findViewById(R.id.shareImageView);
    transparentImage = itemView.findViewById(R.id.transparent);
    unlockText = itemView.findViewById(R.id.unlockText);
    coinsText = itemView.findViewById(R.id.coinsText);

    unlockButton = itemView.findViewById(R.id.unlock_button);
    teamNumber = itemView.findViewById(R.id.teamNumber);
    orText = itemView.findViewById(R.id.orText);
    upgradeButton = itemView.findViewById(R.id.upgrade_button);
    subscribeButton = itemView.findViewById(R.id.subscribe_button);

  }

}
