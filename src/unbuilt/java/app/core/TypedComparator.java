/*
 * Provides one Comparator class whose ordering is chosen by the kind passed to the constructor,
 * and compare switches on it. Kinds 0 to 6 compare strings through NullSafeStrings.compare, and
 * kinds 7 and 9 compare Scope values by field g. Kind 8 compares Feature values by f and then J0,
 * kind 10 compares String map keys directly, kind 11 compares Longs, and any other kind compares
 * ActivityTransition values. The three shared instances cover kinds 7, 8 and 11.
 */
package app.core;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Map;

public final class TypedComparator implements Comparator {
   public static final TypedComparator SCOPE_ORDER = new TypedComparator(7);
   public static final TypedComparator FEATURE_ORDER = new TypedComparator(8);
   public static final TypedComparator LONG_ORDER = new TypedComparator(11);

   @Override
   public final int compare(Object first, Object second) {
	   int kind = this.kind;
	   switch (kind) {
		   case 0:
			   // A null argument is passed on as a null string, not as "null".
			   return NullSafeStrings.compare(first != null ? first.toString() : null, second != null ? second.toString() : null);
		   case 1:
			   return NullSafeStrings.compare((String) ((Map.Entry)first).getKey(), (String) ((Map.Entry)second).getKey());
		   case 2:
			   return NullSafeStrings.compare(first != null ? first.toString() : null, second != null ? second.toString() : null);
		   case 3:
			   return NullSafeStrings.compare(first != null ? first.toString() : null, second != null ? second.toString() : null);
		   case 4:
			   // String.valueOf turns a null or non-String key into text, with a null key becoming
			   // "null", before comparing.
			   return NullSafeStrings.compare(String.valueOf(((Map.Entry)first).getKey()), String.valueOf(((Map.Entry)second).getKey()));
		   case 5:
			   return NullSafeStrings.compare((String) ((Map.Entry)first).getKey(), (String) ((Map.Entry)second).getKey());
		   case 6:
			   return NullSafeStrings.compare(((dramerex.b6)first).p(), ((dramerex.b6)second).p());
		   case 7:
			   return ((Scope)first).g.compareTo(((Scope)second).g);
		   case 8:
			   {
				   Feature firstFeature = (Feature)first;
				   Feature secondFeature = (Feature)second;
				   // Equal f values are ordered by J0 as longs: the same f with J0 1 and 2 gives
				   // -1.
				   return !firstFeature.f.equals(secondFeature.f) ? firstFeature.f.compareTo(secondFeature.f) : Long.compare(firstFeature.J0(), secondFeature.J0());
			   }
		   case 9:
			   return ((Scope)first).g.compareTo(((Scope)second).g);
		   case 10:
			   // Uses plain String.compareTo, which orders by UTF-16 code units and is
			   // case-sensitive.
			   return ((String) ((Map.Entry)first).getKey()).compareTo((String) ((Map.Entry)second).getKey());
		   case 11:
			   // Natural Long order; arguments that are not Long fail the cast with
			   // ClassCastException.
			   return ((Long)first).compareTo((Long)second);
		   default:
			   {
				   // Orders ActivityTransition values by field f, then by field g
				   ActivityTransition transition = (ActivityTransition) first;
				   ActivityTransition otherTransition = (ActivityTransition) second;
				   NotNullChecks.checkNotNull(transition);
				   NotNullChecks.checkNotNull(otherTransition);
				   int firstF = transition.f;
				   int secondF = otherTransition.f;
				   if (firstF != secondF) {
					   // Only a larger f returns 1 here; a smaller f falls through to -1. For
					   // example, f 2 against 5 gives -1 and f 5 against 2 gives 1.
					   if (firstF >= secondF) {
						   return 1;
					   }
				   } else {
					   int firstG = transition.g;
					   int secondG = otherTransition.g;
					   // With equal f, g decides the order: equal g gives 0, a larger g gives 1
					   // and a smaller g gives -1.
					   if (firstG == secondG) {
						   return 0;
					   }
					   if (firstG >= secondG) {
						   return 1;
					   }
				   }
				   return -1;
			   }
	   }
   }

   // Selects which kind of values this comparator orders
   public final int kind;

   public TypedComparator(int kind) {
      this.kind = kind;
   }
}
