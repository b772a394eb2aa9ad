/*
 * Combines ValuePredicates with AND. apply tests the predicates in list order and stops at the
 * first one that rejects the input, so later predicates are not evaluated. An empty list accepts
 * every input. Equality and the hash follow the list contents. toString joins the predicates with
 * commas after a fixed prefix and ends with a parenthesis.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements ValuePredicate, Serializable {
    public final List predicates;

    public AndPredicate(List predicates) {
        this.predicates = predicates;
    }

    @Override
    public final boolean apply(Object input) {
        int i = 0;
        while (true) {
            List preds = this.predicates;
            if (i < preds.size()) {
                if (!((ValuePredicate) preds.get(i)).apply(input)) {
                    return false;
                }
                i++;
            } else {
                return true;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AndPredicate)) {
            return false;
        }
        AndPredicate other = (AndPredicate) obj;
        return this.predicates.equals(other.predicates);
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the list hash, so the result differs from the hash of the bare
        // list.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(Habb89b46._se_v1("").intern());
        boolean first = true;
        Iterator it = this.predicates.iterator();
        while (it.hasNext()) {
            Object pred = it.next();
            // The comma goes before every predicate except the first; two predicates give prefix,
            // p1, ',', p2, ')'.
            if (!first) {
                sb.append(',');
            }
            sb.append(pred);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
