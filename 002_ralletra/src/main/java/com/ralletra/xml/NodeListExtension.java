package com.ralletra.xml;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Basic NodeList implementation.
 * To create a NodeList object just call the constructor, than load your node items
 * into the list using add(Node).
 * <br>
 * You can get a node item using the method item(int) with the indicated index. 
 * Indices start by 0.
 * 
 * @see	org.w3c.dom.NodeList
 * @see	#item(int) 
 * @see	#getLength()
 * @see	#add(Node)
 */

public class NodeListExtension implements NodeList {
	/**
	 * Holds only non-null Node objects, because add(Node) drops null. Vector access is
	 * synchronized.
	 */
	Vector gList;
	
	/**
	 * Constructor creates an empty node list. 
	 * Node items can be added using add(Node).
	 * 
	 * @see #add(Node)
	 */
	public NodeListExtension() {
		// Initial capacity 10, grown by 5 each time it fills up.
		gList = new Vector(10, 5);
	}
	
	/**
	 * Returns the indexth item in the collection. 
	 * If index is negative or greater than or equal to the number 
	 * of nodes in the list, the method returns null.
	 * 
	 * @return		indexth item in the collection
	 * @see			#getLength
	 * @see			NodeList#item(int)
	 */
	public Node item(int index) {
		// Out-of-range indexes return null instead of throwing, as the NodeList contract requires.
		if (index < 0 || index >= gList.size()) return null;
		return (Node)gList.get(index);
	}

	/**
	 * Returns the number of nodes in the list. 
	 * The range of valid child node indices is 0 
	 * to length-1 inclusive.
	 * 
	 * @return		number of nodes in the list
	 * @see			NodeList#getLength
	 */
	public int getLength() {
		return gList.size();
	}

	/**
	 * Add a node to the collection, which is 
	 * to be received by item(int).
	 * If you add null to this collection,
	 * nothing happens.
	 * 
	 * @param	node		node item which is added to node list
	 * @see			NodeList#getLength
	 * @see			NodeList#item(int)
	 * @see			#item(int)
	 * @see			org.w3c.dom.Node
	 */
	public void add(Node node) {
		// Because null is never stored, a null from item(int) always means the index is out of
		// range.
		if (node == null) return;
		gList.add(node);
	}
}
