/*
 * Copies an ItemSequence into a List by walking its iterator once. It builds a new ArrayList only
 * when there are at least two elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils extends BaseHolder {
   public static List toList(final ItemSequence sequence) {
      final Iterator iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         // No elements: the shared EmptyList.EMPTY is returned instead of a new list.
         return EmptyList.EMPTY;
      } else {
         final Object first = iterator.next();
         if (!iterator.hasNext()) {
            // Exactly one element: BackEventMapper.listOf builds the result, because a second
            // hasNext is needed before an ArrayList is made.
            return BackEventMapper.listOf(first);
         } else {
            final ArrayList list = new ArrayList();
            list.add(first);

            while(iterator.hasNext()) {
               list.add(iterator.next());
            }

            return list;
         }
      }
   }
}
