/*
 * Pairs an ArrayFactory.copyOf copy of a ConfigConstants source with the given int array, which is
 * stored as passed. Every variant value, whether 1, 2 or any other, does the same work.
 */
package unnamed;

public final class TableEntry {
       
       public final ArrayFactory table;
       public final int[] data;

       public TableEntry(final ConfigConstants source, int[] data, int variant) {
           
           switch (variant) {
               case 1:
                  this.table = ArrayFactory.copyOf(source);
                  this.data = data;
                  return;
                   
               case 2:
                  this.table = ArrayFactory.copyOf(source);
                  this.data = data;
                  return;
           }
           
           this.table = ArrayFactory.copyOf(source);
           this.data = data;
       }
}
