/*
 * Holds one int identifier constant, referred to by its field name.
 */
package androidx.lifecycle.view;

public final class ViewTreeLifecycleOwnerIds {

  public static final int view_tree_lifecycle_owner = 2131165384;
}
