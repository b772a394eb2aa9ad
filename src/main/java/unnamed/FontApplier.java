package unnamed;

import android.graphics.Typeface;

// Gets a loaded Typeface.
public interface FontApplier {
  void apply(Typeface typeface);
}
