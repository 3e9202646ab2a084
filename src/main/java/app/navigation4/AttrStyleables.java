package app.navigation4;

import com.zennoren.R;

/** Attribute sets read by the custom views; index 0 is the single attribute of each set. */
public final class AttrStyleables {
  public static final int[] PreferredSourceView = R.styleable.PreferredSourceView;
  public static final int[] TimeInfoView = R.styleable.TimeInfoView;
  public static final int[] SeeMoreTextView = R.styleable.SeeMoreTextView;
  public static final int[] FastButton = R.styleable.FastButton;
  public static final int[] EyeWitnessEditText = R.styleable.EyeWitnessEditText;
  public static final int[] ProgressCardView = R.styleable.ProgressCardView;
  public static final int[] StackImageView = R.styleable.StackImageView;

  private AttrStyleables() {}
}
