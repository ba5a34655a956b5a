package app.injection;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds the values handed to an injected definition; toString prefixes them with
 * "DefinitionParameters".
 */
public class ParameterValues
{
  public final List<Object> values;

  public ParameterValues()
  {
    ArrayList<Object> list = new ArrayList<>();
    this.values = list;
  }

  // Default-argument constructor: bit 0 of the mask selects a fresh empty list.
  public ParameterValues(List list, int mask)
  {
    List<Object> initialValues;
    // Bit 0 of the mask yields a fresh empty list; with bit 0 clear the passed list is used
    // and checked below.
    if ((mask & 0x1) != 0) {
      initialValues = new ArrayList<>();
    } else {
      initialValues = list;
    }
    Intrinsics.checkNotNullParameter(initialValues, "_values");
    this.values = initialValues;
  }

  @Override
  public String toString()
  {
    return Intrinsics.stringPlus("DefinitionParameters", CollectionsKt.toList(this.values));
  }
}
