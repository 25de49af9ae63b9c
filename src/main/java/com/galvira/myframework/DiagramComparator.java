package com.galvira.myframework;

import com.galvira.puzzlecollection.xor.Diagram;

import java.util.Comparator;

/**
 * Orders the pieces of a stage; the id picks the piece type and the rule. 0 (xor, after a drop):
 * smaller pieces first, so a small piece lying on a large one is hit first. 1 (xor) and 7, 8, 9
 * (tangram, tangramB, tangramB1), after a pick: unselected pieces first and the picked piece last,
 * so it is drawn on top. The sort is stable, so equal pieces keep their order.
 */
public final class DiagramComparator implements Comparator<Object> {
    public final int id;

    public DiagramComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.id) {
            case 0: {
                Diagram a = (Diagram) o1;
                Diagram b = (Diagram) o2;
                // Area order: a 3×4 piece (12) comes before a 5×5 piece (25).
                return Integer.compare(a.width * a.height, b.width * b.height);
            }
            case 1:
                // false sorts before true, so the selected piece goes last.
                return Boolean.compare(((Diagram) o1).isSelected, ((Diagram) o2).isSelected);
            case 7:
                return Boolean.compare(((com.galvira.puzzlecollection.tangram.Diagram) o1).isSelected,
                        ((com.galvira.puzzlecollection.tangram.Diagram) o2).isSelected);
            case 8:
                return Boolean.compare(((com.galvira.puzzlecollection.tangramB.Diagram) o1).isSelected,
                        ((com.galvira.puzzlecollection.tangramB.Diagram) o2).isSelected);
            // Any id other than 0, 1, 7 and 8 is treated as tangramB1, and pieces of another type
            // throw ClassCastException.
            default:
                return Boolean.compare(((com.galvira.puzzlecollection.tangramB1.Diagram) o1).isSelected,
                        ((com.galvira.puzzlecollection.tangramB1.Diagram) o2).isSelected);
        }
    }
}
