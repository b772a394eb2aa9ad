/*
 * Function from one object to another; equals allows a null argument.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface Mapper {
   Object apply(Object input);

   @Override
   boolean equals(@CheckForNull Object other);
}
