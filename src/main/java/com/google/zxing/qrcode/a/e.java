/*
 * Scans the bitmap a for runs of set and unset pixels in a 1:1:3:1:1 ratio, where a pixel is set
 * when a.a(x, y) returns true. The entry a(Map) walks rows and passes each candidate to a(int[],
 * int, int, boolean), which confirms it with a vertical and then a horizontal cross-check, plus a
 * diagonal one for pure barcodes, and records or merges the center in list b. While scanning, b()
 * and c() let a(Map) skip rows or stop early, and d() finally cuts b down to three entries. Every
 * cross-check borrows the same scratch array d through a(), so only one check can run at a time.
 */
package com.google.zxing.qrcode.a;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class e
{
    /**
     * The scanned bitmap; every scan bounds y by a.f() and x by a.e().
     */
    private final com.google.zxing.common.b a;
    /**
     * Centers found so far; a matching hit replaces its entry in place, and d() later prunes the
     * list to three.
     */
    private final List b;
    /**
     * Set once b() finds two entries whose d() is at least 2; from then on the row scan calls c()
     * to decide whether to stop, instead of jumping rows.
     */
    private boolean c;
    /**
     * Scratch run counts shared by all cross-checks; each check overwrites the previous one's
     * counts.
     */
    private final int d[];
    /**
     * Optional listener told about each newly added center; null disables notification.
     */
    private final com.google.zxing.ResultPointCallback e;

    public e(com.google.zxing.common.b bitmatrix, com.google.zxing.ResultPointCallback resultpointcallback)
    {
        a = bitmatrix;
        b = new ArrayList();
        d = new int[5];
        e = resultpointcallback;
    }

    // Center of the pattern, counted back from the end of its last run.
    private static float a(int stateCount[], int end)
    {
        // Runs are indexed 0 to 4 in scan order and end is the index just past run 4. Example:
        // runs {1,1,3,1,1} ending at 10 give 10 - 1 - 1 - 3/2 = 6.5.
        return ((float)end - (float)stateCount[4] - (float)stateCount[3]) - (float)stateCount[2] / 2.0F;
    }

    // Checks the run lengths along the diagonal through the given center.
    private boolean a(int centerY, int centerX, int maxCount, int originalTotal)
    {
        // Walks up-left from the center, counting set pixels into run 2, unset ones into run 1 and
        // set ones into run 0, then down-right for runs 2, 3 and 4; maxCount caps every run but
        // the middle one.
        int counts[] = a();
        int back = 0;
        for(; centerY >= back && centerX >= back && a.a(centerX - back, centerY - back); back++)
            counts[2]++;

        boolean found;
        // Reaching the top or left edge before any unset pixel means the pattern is cut off.
        if(centerY < back || centerX < back)
        {
            found = false;
        } else
        {
            while(centerY >= back && centerX >= back && !a.a(centerX - back, centerY - back) && counts[1] <= maxCount) 
            {
                counts[1]++;
                back++;
            }
            if(centerY < back || centerX < back || counts[1] > maxCount)
                found = false;
            else
            {
                for(; centerY >= back && centerX >= back && a.a(centerX - back, centerY - back) && counts[0] <= maxCount; back++)
                    counts[0]++;

                // Run 0 may reach the image edge; only its length can reject it.
                if(counts[0] > maxCount)
                    found = false;
                else
                {
                    int maxY = a.f();
                    int maxX = a.e();
                    // Starts at 1 because the backward walk already counted the center pixel at
                    // offset 0.
                    int forward = 1;
                    while(centerY + forward < maxY && centerX + forward < maxX && a.a(centerX + forward, centerY + forward)) 
                    {
                        counts[2]++;
                        forward++;
                    }
                    if(centerY + forward >= maxY || centerX + forward >= maxX)
                    {
                        found = false;
                    } else
                    {
                        while(centerY + forward < maxY && centerX + forward < maxX && !a.a(centerX + forward, centerY + forward) && counts[3] < maxCount) 
                        {
                            counts[3]++;
                            forward++;
                        }
                        if(centerY + forward >= maxY || centerX + forward >= maxX || counts[3] >= maxCount)
                            found = false;
                        else
                        {
                            for(; centerY + forward < maxY && centerX + forward < maxX && a.a(centerX + forward, centerY + forward) && counts[4] < maxCount; forward++)
                                counts[4]++;

                            int belowMax;
                            if(counts[4] >= maxCount)
                                belowMax = 0;
                            else
                                belowMax = 1;
                            found = false;
                            if(belowMax != 0)
                            {
                                int totalDiff = (counts[0] + counts[1] + counts[2] + counts[3] + counts[4]) - originalTotal;
                                boolean totalClose;
                                // A far looser tolerance than the axis checks: the diagonal total
                                // may differ from the row total by anything under twice that
                                // total.
                                if(Math.abs(totalDiff) < originalTotal * 2)
                                    totalClose = true;
                                else
                                    totalClose = false;
                                found = false;
                                if(totalClose)
                                {
                                    boolean crossFound = a(counts);
                                    found = false;
                                    if(crossFound)
                                        return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    // Checks whether the five run lengths match the 1:1:3:1:1 ratio.
    protected static boolean a(int stateCount[])
    {
        // The test fails on any zero run or on a total under 7, since a module would be smaller
        // than one pixel. Each outer run must lie within half a module of total/7, and the middle
        // run within 1.5 modules of three modules. Example: {2,2,6,2,2} has total 14 and module 2,
        // so every run fits exactly.
        boolean flag = false;
        int total = 0;
        for(int index = 0; index < 5; index++)
        {
            int count = stateCount[index];
            if(count == 0)
                return flag;
            total += count;
        }

        if(total < 7)
            flag = false;
        else
        {
            float moduleSize = (float)total / 7F;
            float maxVariance = moduleSize / 2.0F;
            if(Math.abs(moduleSize - (float)stateCount[0]) < maxVariance && Math.abs(moduleSize - (float)stateCount[1]) < maxVariance && Math.abs(3F * moduleSize - (float)stateCount[2]) < 3F * maxVariance && Math.abs(moduleSize - (float)stateCount[3]) < maxVariance && Math.abs(moduleSize - (float)stateCount[4]) < maxVariance)
                flag = true;
            else
                flag = false;
        }
        return flag;
    }

    /**
     * Zeroes and returns the shared array d, so every caller receives the same instance.
     */
    private int[] a()
    {
        d[0] = 0;
        d[1] = 0;
        d[2] = 0;
        d[3] = 0;
        d[4] = 0;
        return d;
    }

    // Cross-checks vertically; returns the vertical center or NaN.
    private float b(int startY, int centerX, int maxCount, int originalTotal)
    {
        // NaN signals rejection; callers test for it with Float.isNaN.
        float center = (0.0F / 0.0F);
        com.google.zxing.common.b bitmatrix = a;
        int maxY = bitmatrix.f();
        int counts[] = a();
        int y = startY;
        // Walks up column centerX from startY: the set run goes into counts[2], then the unset run
        // into counts[1], then the set run into counts[0].
        for(; y >= 0 && bitmatrix.a(centerX, y); y--)
            counts[2]++;
        if(y >= 0)
            while(y >= 0 && !bitmatrix.a(centerX, y) && counts[1] <= maxCount) 
            {
                counts[1]++;
                y--;
            }
        if(y >= 0 && counts[1] <= maxCount)
        {
            for(; y >= 0 && bitmatrix.a(centerX, y) && counts[0] <= maxCount; y--)
                counts[0]++;

            if(counts[0] <= maxCount)
            {
                // Then walks down from startY + 1 for runs 2, 3 and 4; hitting the bottom edge
                // before run 4 starts rejects the candidate.
                int below = startY + 1;
                while(below < maxY && bitmatrix.a(centerX, below)) 
                {
                    counts[2]++;
                    below++;
                }
                if(below != maxY)
                {
                    while(below < maxY && !bitmatrix.a(centerX, below) && counts[3] < maxCount) 
                    {
                        counts[3]++;
                        below++;
                    }
                    if(below != maxY && counts[3] < maxCount)
                    {
                        for(; below < maxY && bitmatrix.a(centerX, below) && counts[4] < maxCount; below++)
                            counts[4]++;

                        // Accepts when 5 times the difference from the row total is under twice
                        // that total and the ratio test passes. Example: a row total of 14 accepts
                        // vertical totals from 9 to 19. The center is then measured back from
                        // below, the index just past run 4.
                        if(counts[4] < maxCount && Math.abs((counts[0] + counts[1] + counts[2] + counts[3] + counts[4]) - originalTotal) * 5 < originalTotal * 2 && a(counts))
                            center = a(counts, below);
                    }
                }
            }
        }
        return center;
    }

    // Rows that can be skipped once two confirmed centers are known.
    private int b()
    {
        // Needs at least two entries and takes the first two whose d() is at least 2. It returns
        // the truncated difference between their distance in a() and their distance in b(),
        // halved. Example: a() values 100 and 40 and b() values 50 and 45 give (60 - 5) / 2 = 27.
        // Returns 0 when fewer than two entries qualify.
        if(b.size() > 1)
        {
            com.google.zxing.g firstConfirmed = null;
            for(Iterator iterator = b.iterator(); iterator.hasNext();)
            {
                d center = (d)iterator.next();
                if(center.d() < 2)
                    continue;
                if(firstConfirmed == null)
                {
                    firstConfirmed = center;
                    continue;
                }
                // c is set only here, so a(Map) stops calling this method after the first pair is
                // found.
                c = true;
                return (int)(Math.abs(firstConfirmed.a() - center.a()) - Math.abs(firstConfirmed.b() - center.b())) / 2;
            }
        }
        return 0;
    }

    // Cross-checks horizontally; returns the horizontal center or NaN.
    private float c(int startX, int centerY, int maxCount, int originalTotal)
    {
        // Mirror of the vertical check along row centerY, walking left from startX and then right
        // from startX + 1.
        float center = (0.0F / 0.0F);
        com.google.zxing.common.b bitmatrix = a;
        int maxX = bitmatrix.e();
        int counts[] = a();
        int x = startX;
        for(; x >= 0 && bitmatrix.a(x, centerY); x--)
            counts[2]++;
        if(x >= 0)
            while(x >= 0 && !bitmatrix.a(x, centerY) && counts[1] <= maxCount) 
            {
                counts[1]++;
                x--;
            }
        if(x >= 0 && counts[1] <= maxCount)
        {
            for(; x >= 0 && bitmatrix.a(x, centerY) && counts[0] <= maxCount; x--)
                counts[0]++;

            if(counts[0] <= maxCount)
            {
                int right = startX + 1;
                while(right < maxX && bitmatrix.a(right, centerY)) 
                {
                    counts[2]++;
                    right++;
                }
                if(right != maxX)
                {
                    while(right < maxX && !bitmatrix.a(right, centerY) && counts[3] < maxCount) 
                    {
                        counts[3]++;
                        right++;
                    }
                    if(right != maxX && counts[3] < maxCount)
                    {
                        for(; right < maxX && bitmatrix.a(right, centerY) && counts[4] < maxCount; right++)
                            counts[4]++;

                        // Tighter than the vertical check: 5 times the difference must be under
                        // the row total itself. Example: a row total of 14 accepts horizontal
                        // totals from 12 to 16.
                        if(counts[4] < maxCount && Math.abs((counts[0] + counts[1] + counts[2] + counts[3] + counts[4]) - originalTotal) * 5 < originalTotal && a(counts))
                            center = a(counts, right);
                    }
                }
            }
        }
        return center;
    }

    // True when at least three confirmed centers have similar module sizes.
    private boolean c()
    {
        // Sums c() over the entries whose d() is at least 2 and needs three such entries. The
        // average is that sum divided by b.size(). Deviations from it are summed over all entries
        // and must not exceed 5% of the sum. Example: three qualifying entries with 2.0, 2.0 and
        // 2.1 give a sum of 6.1 and a deviation of about 0.13, under the 0.305 limit, so the
        // result is true.
        boolean confirmed = false;
        int size = b.size();
        float totalModuleSize = 0.0F;
        int confirmedCount = 0;
        for(Iterator iterator1 = b.iterator(); iterator1.hasNext();)
        {
            d center = (d)iterator1.next();
            if(center.d() >= 2)
            {
                confirmedCount++;
                totalModuleSize += center.c();
            }
        }

        if(confirmedCount < 3)
            return false;
        float average = totalModuleSize / (float)size;
        float totalDeviation = 0.0F;
        for(Iterator iterator = b.iterator(); iterator.hasNext();)
            totalDeviation += Math.abs(((d)iterator.next()).c() - average);
        if(totalDeviation <= 0.05F * totalModuleSize)
            confirmed = true;
        return confirmed;
    }

    /**
     * Throws NotFoundException with fewer than three entries and otherwise returns exactly three,
     * taken from the front of b.
     */
    private d[] d()
        throws NotFoundException
    {
        float totalModuleSize = 0.0F;
        int startSize = b.size();
        if(startSize < 3)
            throw NotFoundException.getNotFoundInstance();
        if(startSize > 3)
        {
            float sum = 0.0F;
            float squares = 0.0F;
            for(Iterator iterator3 = b.iterator(); iterator3.hasNext();)
            {
                d center = (d)iterator3.next();
                float moduleSize = center.c();
                sum += moduleSize;
                squares = moduleSize * moduleSize + squares;
            }

            float average = sum / (float)startSize;
            // The standard deviation comes from the mean of squares minus the squared mean.
            float stdDev = (float)Math.sqrt(squares / (float)startSize - average * average);
            Collections.sort(b, new g(average));
            // Removes entries whose c() lies farther than max(20% of the average, stdDev) from the
            // average, but stops removing at three entries. Example: an average of 2.0 and a
            // stdDev of 0.1 give a limit of 0.4, so 2.5 is dropped. The index-- keeps the loop
            // from skipping the element that slides into the removed slot.
            float limit = Math.max(0.2F * average, stdDev);
            int index = 0;
            while(index < b.size() && b.size() > 3) 
            {
                if(Math.abs(((d)b.get(index)).c() - average) > limit)
                {
                    b.remove(index);
                    index--;
                }
                index++;
            }
        }
        if(b.size() > 3)
        {
            Iterator iterator2 = b.iterator();
            while(iterator2.hasNext()) 
            {
                d center = (d)iterator2.next();
                totalModuleSize += center.c();
            }
            float average = totalModuleSize / (float)b.size();
            // Re-sorts with comparator f on the surviving entries' average; clearing the subList
            // truncates b itself to its first three entries.
            Collections.sort(b, new f(average));
            b.subList(3, b.size()).clear();
        }
        return (new d[] {
            (d)b.get(0), (d)b.get(1), (d)b.get(2)
        });
    }

    final h a(Map map)
        throws NotFoundException
    {
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        boolean pureBarcode = map != null ? map.containsKey(DecodeHintType.PURE_BARCODE) : false;
        int maxY = a.f();
        int maxX = a.e();
        // The row step is maxY * 3 / 228, at least 3, and exactly 3 under TRY_HARDER. Example: 480
        // rows give 1440 / 228 = 6.
        int skip = maxY * 3 / 228;
        if(skip < 3 || tryHarder)
            skip = 3;
        boolean done = false;
        int counts[] = new int[5];
        // Starting at skip - 1 keeps the first scanned row inside the image.
        for(int y = skip - 1; y < maxY && !done; y += skip)
        {
            counts[0] = 0;
            counts[1] = 0;
            counts[2] = 0;
            counts[3] = 0;
            counts[4] = 0;
            // state is the index of the run being counted: even states hold set pixels and odd
            // states hold unset ones, so a leading unset run lands in counts[1] and leaves
            // counts[0] zero.
            int state = 0;
            for(int x = 0; x < maxX; x++)
                if(a.a(x, y))
                {
                    // Dark pixel
                    if((state & 1) == 1)
                        state++;
                    counts[state]++;
                } else
                if((state & 1) == 0)
                {
                    // Light pixel after a dark run
                    if(state == 4)
                    {
                        // Five runs are complete at the first unset pixel after run 4, and x is
                        // then the index just past run 4.
                        if(a(counts))
                        {
                            boolean confirmed = a(counts, y, x, pureBarcode);
                            if(confirmed)
                            {
                                // After any confirmed hit, every second row is scanned.
                                skip = 2;
                                if(c)
                                {
                                    done = c();
                                } else
                                {
                                    // Jumps ahead by the row skip minus the middle run minus 2,
                                    // and sets x to end this row. Example: a row skip of 27 with
                                    // counts[2] = 6 advances y by 19, plus the usual step.
                                    int rowSkip = b();
                                    if(rowSkip > counts[2])
                                    {
                                        y += rowSkip - counts[2] - 2;
                                        x = maxX - 1;
                                    }
                                }
                                counts[0] = 0;
                                counts[1] = 0;
                                counts[2] = 0;
                                counts[3] = 0;
                                counts[4] = 0;
                                state = 0;
                            } else
                            {
                                // On rejection, shifts runs 2 to 4 down to slots 0 to 2 and starts
                                // run 3 with this unset pixel, so a pattern overlapping the
                                // rejected one can still match; the branch at 428 does the same.
                                counts[0] = counts[2];
                                counts[1] = counts[3];
                                counts[2] = counts[4];
                                counts[3] = 1;
                                counts[4] = 0;
                                state = 3;
                            }
                        } else
                        {
                            counts[0] = counts[2];
                            counts[1] = counts[3];
                            counts[2] = counts[4];
                            counts[3] = 1;
                            counts[4] = 0;
                            state = 3;
                        }
                    } else
                    {
                        state++;
                        counts[state]++;
                    }
                } else
                {
                    counts[state]++;
                }
            // Catches a pattern whose last run touches the right edge, using maxX as its end.
            if(a(counts))
            {
                boolean confirmedAtEnd = a(counts, y, maxX, pureBarcode);
                if(confirmedAtEnd)
                {
                    // The length of run 0 becomes the step to the next row.
                    skip = counts[0];
                    if(c)
                        done = c();
                }
            }
        }
        // Throws NotFoundException unless at least three centers were recorded.
        d patterns[] = d();
        com.google.zxing.g.a(patterns);
        return new h(patterns);
    }

    protected final boolean a(int stateCount[], int y, int end, boolean pureBarcode)
    {
        int total = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        float centerX = a(stateCount, end);
        // The truncated column estimate anchors the vertical check, and its result anchors the
        // horizontal check that refines the column.
        float centerY = b(y, (int)centerX, stateCount[2], total);
        boolean handled;
        if(!Float.isNaN(centerY))
        {
            float refinedX = c((int)centerX, (int)centerY, stateCount[2], total);
            if(!Float.isNaN(refinedX) && (!pureBarcode || a((int)centerY, (int)refinedX, stateCount[2], total)))
            {
                // The module size is the row total spread over the 7 modules of the 1:1:3:1:1
                // pattern.
                float moduleSize = (float)total / 7F;
                boolean found = false;
                int index = 0;
                do
                {
                    if(index >= b.size())
                        break;
                    d center = (d)b.get(index);
                    // The first entry whose a(...) accepts this size and position is replaced by
                    // the value from its b(...). Only when no entry matches is a new d added and
                    // the listener notified.
                    if(center.a(moduleSize, centerY, refinedX))
                    {
                        b.set(index, center.b(centerY, refinedX, moduleSize));
                        found = true;
                        break;
                    }
                    index++;
                } while(true);
                if(!found)
                {
                    d newCenter = new d(refinedX, centerY, moduleSize);
                    b.add(newCenter);
                    if(e != null)
                        e.foundPossibleResultPoint(newCenter);
                }
                // True whenever both cross-checks pass, whether the hit was merged or added.
                handled = true;
            } else
            {
                handled = false;
            }
        } else
        {
            handled = false;
        }
        return handled;
    }

}
