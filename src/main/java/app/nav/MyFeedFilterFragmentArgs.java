/*
 * Holds navigation arguments read from a Bundle into a map under the single key pendingAction. It
 * exposes that value with equality, hashing and a text form that depend only on the value and on
 * whether the key is present.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.ui.PendingAction;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyFeedFilterFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static MyFeedFilterFragmentArgs fromBundle(Bundle bundle) {
    MyFeedFilterFragmentArgs __result = new MyFeedFilterFragmentArgs();
    // Setting this class's loader lets the bundle rebuild the stored PendingAction instance when
    // it is unparcelled.
    bundle.setClassLoader(MyFeedFilterFragmentArgs.class.getClassLoader());
    // The argument is required: a missing key or a null value throws instead of returning partial
    // args.
    if (bundle.containsKey("pendingAction")) {
      // This test depends only on PendingAction's type, so within one build it always takes the
      // same branch.
      if (Parcelable.class.isAssignableFrom(PendingAction.class) || Serializable.class.isAssignableFrom(PendingAction.class)) {
        PendingAction pendingAction = (PendingAction) bundle.get("pendingAction");
        if (pendingAction == null) {
          throw new IllegalArgumentException("Argument \"pendingAction\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("pendingAction", pendingAction);
      } else {
        throw new UnsupportedOperationException(PendingAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"pendingAction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PendingAction getPendingAction() {
    return (PendingAction) arguments.get("pendingAction");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MyFeedFilterFragmentArgs that = (MyFeedFilterFragmentArgs) object;
    // Key presence is compared first, so args holding an explicit null differ from args that lack
    // the key.
    if (arguments.containsKey("pendingAction") != that.arguments.containsKey("pendingAction")) {
      return false;
    }
    if (getPendingAction() != null ? !getPendingAction().equals(that.getPendingAction()) : that.getPendingAction() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Only the value is hashed. Two args that equals() tells apart by key presence alone still
    // share a hash, which the equals/hashCode contract allows.
    result = 31 * result + (getPendingAction() != null ? getPendingAction().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "MyFeedFilterFragmentArgs{"
        + "pendingAction=" + getPendingAction()
        + "}";
  }
}
