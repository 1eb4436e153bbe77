package com.innovenso.townplanner.io.latex.model

/** A table that Table and LongTable render: header cells, body rows and the tabular column layout (e.g. "|l|l|"). */
case class LatexTable(header: List[String], rows: List[List[String]], columns: String)
