/*
 * Empty class with no fields or methods of its own.
 */
package com.ixvafen.wowoshop.beans;

public class InfoBean {
}
