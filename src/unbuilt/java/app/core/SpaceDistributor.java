/*
 * Positions a row of items along one axis. Each method takes the available size and the item
 * sizes, and writes each item's start offset into outPositions at the same index, so outPositions
 * must be at least as long as sizes. With reverse set, items are placed from the last index to the
 * first, so the last item gets the smallest offset. The static fields hold pools and alignment
 * strategies built once.
 */
package app.core;

public abstract class SpaceDistributor {
   public static final ComposeEmpty smallPool;
   public static final ObjectPool mediumPool;
   public static final AppHelper largePool;
   public static final ArrangementStrategy startAlignment;
   public static final ArrangementStrategy centerAlignment;
   public static final ArrangementStrategy endAlignment;

   public static void placeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int consumedSpace = 0;

      for (int size : sizes) {
         consumedSpace += size;
      }

      // All free space is split evenly around the items. For total 100 and sizes [20, 30] the
      // start is 25, so the positions are [25, 45], or [55, 25] when reversed.
      float currentPosition = (float)(totalSize - consumedSpace) / 2;
      if (!reverse) {
         for (int index = 0; index < sizes.length; ++index) {
            outPositions[index] = Math.round(currentPosition);
            currentPosition += (float)sizes[index];
         }
      } else {
         for (int index = sizes.length - 1; -1 < index; --index) {
            outPositions[index] = Math.round(currentPosition);
            currentPosition += (float)sizes[index];
         }
      }

   }

   /**
    * Packs items from offset 0 with no gaps: sizes [20, 30] give [0, 20], or [30, 0] when
    * reversed.
    */
   public static void computeStartOffsets(int[] sizes, int[] outPositions, boolean reverse) {
      int consumedSpace = 0;
      if (!reverse) {
         for (int index = 0; index < sizes.length; ++index) {
            outPositions[index] = consumedSpace;
            consumedSpace += sizes[index];
         }
      } else {
         for (int index = sizes.length - 1; -1 < index; --index) {
            outPositions[index] = consumedSpace;
            consumedSpace += sizes[index];
         }
      }

   }

   public static void alignEnd(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int consumedSpace = 0;

      for (int size : sizes) {
         consumedSpace += size;
      }

      // All free space goes before the first item: total 100 and sizes [20, 30] give [50, 70]. If
      // the items overflow the total, the start is negative.
      int currentPosition = totalSize - consumedSpace;
      if (!reverse) {
         for (int index = 0; index < sizes.length; ++index) {
            outPositions[index] = currentPosition;
            currentPosition += sizes[index];
         }
      } else {
         for (int index = sizes.length - 1; -1 < index; --index) {
            outPositions[index] = currentPosition;
            currentPosition += sizes[index];
         }
      }

   }

   public static void spaceAround(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int consumedSpace = 0;

      for (int size : sizes) {
         consumedSpace += size;
      }

      float spaceAroundValue;
      // The empty check avoids dividing by zero. Otherwise each item gets an equal share of the
      // free space, half before it and half after it.
      if (sizes.length == 0) {
         spaceAroundValue = 0.0F;
      } else {
         spaceAroundValue = (float)(totalSize - consumedSpace) / sizes.length;
      }

      // For total 100 and sizes [20, 30] each share is 25, so the positions are round(12.5) = 13
      // and round(57.5) = 58.
      float currentPosition = spaceAroundValue / 2;
      if (!reverse) {
         for (int index = 0; index < sizes.length; ++index) {
            outPositions[index] = Math.round(currentPosition);
            currentPosition += sizes[index] + spaceAroundValue;
         }
      } else {
         for (int index = sizes.length - 1; -1 < index; --index) {
            outPositions[index] = Math.round(currentPosition);
            currentPosition += sizes[index] + spaceAroundValue;
         }
      }

   }

   public static void spaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      if (sizes.length != 0) {
         int consumedSpace = 0;

         for (int size : sizes) {
            consumedSpace += size;
         }

         // Gaps go only between items, so there are length - 1 of them. The max with 1 keeps a
         // single item from dividing by zero, and that item's gap is then all the free space.
         // Total 100 and sizes [20, 30] give a gap of 50 and positions [0, 70].
         float spaceBetweenValue = (float)(totalSize - consumedSpace) / Math.max(sizes.length - 1, 1);
         float currentPosition;
         // A lone reversed item starts after that gap, so it sits at the end; an unreversed one
         // stays at 0.
         if (reverse && sizes.length == 1) {
            currentPosition = spaceBetweenValue;
         } else {
            currentPosition = 0.0F;
         }

         if (!reverse) {
            for (int index = 0; index < sizes.length; ++index) {
               outPositions[index] = Math.round(currentPosition);
               currentPosition += sizes[index] + spaceBetweenValue;
            }
         } else {
            for (int index = sizes.length - 1; -1 < index; --index) {
               outPositions[index] = Math.round(currentPosition);
               currentPosition += sizes[index] + spaceBetweenValue;
            }
         }
      }

   }

   public static void spaceEvenly(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int consumedSpace = 0;

      for (int size : sizes) {
         consumedSpace += size;
      }

      // Free space splits into length + 1 equal gaps: one before the first item, one between each
      // pair and one after the last. Total 100 with sizes [20, 30] gives gaps of about 16.67, so
      // the positions are 17 and 53. An empty array writes nothing.
      float spaceEvenly = (float)(totalSize - consumedSpace) / (sizes.length + 1);
      float currentPosition = spaceEvenly;
      if (!reverse) {
         for (int index = 0; index < sizes.length; ++index) {
            outPositions[index] = Math.round(currentPosition);
            currentPosition += sizes[index] + spaceEvenly;
         }
      } else {
         for (int index = sizes.length - 1; -1 < index; --index) {
            outPositions[index] = Math.round(currentPosition);
            currentPosition += sizes[index] + spaceEvenly;
         }
      }

   }

   public static FixedSpec createFixedSpec(float spacing) {
      return new FixedSpec(spacing, new SpacingAlignment(0));
   }

   static {
      smallPool = new ComposeEmpty(8);
      mediumPool = new ObjectPool(8);
      largePool = new AppHelper(8);
      startAlignment = new ArrangementStrategy(0);
      centerAlignment = new ArrangementStrategy(3);
      endAlignment = new ArrangementStrategy(2);
      new ArrangementStrategy(1);
   }
}
