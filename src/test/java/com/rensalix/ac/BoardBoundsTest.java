package com.rensalix.ac;

import static org.junit.Assert.assertEquals;

import com.rensalix.w.Range;
import com.rensalix.w.Rect;
import org.junit.Test;

public class BoardBoundsTest {

    // Left edge at 20 (+10 from the bottom edge's offset), right edge at 700; bottom at 100, top at
    // 1100 (+50 from the right edge's offset).
    private final BoardBounds bounds = new BoardBounds(new Range(20, 0), new Interval(10, 100),
            new Range(700, 50), new Interval(0, 1100));

    @Test
    public void boundsSpanFromTheStartEdgesToTheEndEdges() {
        // Width 700 − (20 + 10) = 670; height (1100 + 50) − 100 = 1050.
        assertEquals(Rect.of(670, 1050), bounds.getBounds());
    }

    @Test
    public void xMovesTheHorizontalEndAndYItsStart() {
        // 400 replaces the right edge: 400 − 30 = 370.
        assertEquals(Rect.of(370, 1050), bounds.getBoundsWithX(400));
        // 200 replaces the left edge, without the offset: 700 − 200 = 500.
        assertEquals(Rect.of(500, 1050), bounds.getBoundsWithY(200));
    }
}
