/*
 * Builds the LaTeX source of a whole book from one compiled architecture decision record, as a
 * template object whose apply nests shared LaTeX helpers: preamble, title page, table of contents,
 * then one part holding a chapter per decorated decision. Each chapter runs through context,
 * analysis, the options considered, the outcome and links, with a subsection per option. Table
 * contents come from RaciTable, DecisionOptionRequirementsMatchTable and
 * DecisionOptionPricingTables, built fresh for each decision or option. Diagram images are looked
 * up in outputContext by kind, view and related concepts. render and f only forward to apply, and
 * no state is kept between calls.
 */
package document.txt

import txt._
import latex.lib.book.txt.{ BookTableOfContents, BookTitlePage, DecisionContextIllustrationImages }
import latex.lib.tables.txt.{ LongTable, Table }
import latex.lib.txt.{ Constraints, Date, Description, Dictionary, FunctionalRequirements, Itemize, QualityAttributeRequirements, SimpleLink }
import com.innovenso.townplan.io.context.{ OutputContext, Pdf }
import com.innovenso.townplanner.io.latex.model.{ DecisionOptionPricingTables, DecisionOptionRequirementsMatchTable, RaciTable }
import com.innovenso.townplanner.io.latex.picture.context.{ TikzRequirementScoreSpiderDiagram, TikzSecurityImpactDiagram }
import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts.views.CompiledArchitectureDecisionRecord
import play.twirl.api.{ BaseScalaTemplate, Format, Template3, TxtFormat }

/**
 * Twirl text template with three parameters. It uses TxtFormat, so its result is plain appendable
 * text and not HTML. The text here is LaTeX source. Template3 is the contract that lets callers
 * use this object through render or f as well as apply.
 */
object ArchitectureDecisionRecordDocument extends BaseScalaTemplate[
  TxtFormat.Appendable,
  Format[TxtFormat.Appendable]
](TxtFormat) with Template3[
  TownPlan,
  OutputContext,
  CompiledArchitectureDecisionRecord,
  play.twirl.api.TxtFormat.Appendable
] {
  /**
   * Renders one architecture decision record as a complete LaTeX book. townPlan feeds only the
   * preamble, and outputContext supplies the illustration and diagram files, which are filtered by
   * view.view. The subtitle on the title page is always the fixed text "Acme Blueprint", and the
   * third title page argument is always None. Many sections, subsections and paragraphs are given
   * a has* flag from the decorated decision or option as their visibility. Adding content to one
   * of them needs a matching flag, or the content stays tied to the visibility of the block that
   * holds it.
   */
  def apply(townPlan: TownPlan, outputContext: OutputContext, view: CompiledArchitectureDecisionRecord): TxtFormat.Appendable =
    // Each Seq[Any] is displayed in order, so the LaTeX follows the order of decoratedDecisions,
    // their options and each list. format.raw adds literal text such as newlines, \item, and the
    // \scriptsize and \normalsize pairs that shrink only the requirement and pricing tables. Every
    // outputContext.outputs result becomes its own Image, so no match adds no figure and two
    // matches add two. The security query passes only the decision, while the spider query passes
    // the decision and the option. The RACI table and "Options Considered" get no visibility flag.
    // A principle with no description shows "-".
    _display_(Seq[Any](
      _display_(InnovensoBook(townPlan)),
      format.raw("\n"),
      _display_(Document(_display_(Seq[Any](
        format.raw("\n    "),
        _display_(BookTitlePage(Some(view.title), Some("Acme Blueprint"), None)),
        format.raw("\n    "),
        _display_(BookTableOfContents()),
        format.raw("\n\n    "),
        _display_(Part("Decisions")(_display_(Seq[Any](
          format.raw("\n\n    "),
          _display_(view.decoratedDecisions.map(decoratedDecision => _display_(Seq[Any](
            format.raw("\n      "),
            _display_(Chapter(decoratedDecision.decision.title)(_display_(Seq[Any](
              format.raw("\n        "),
              _display_(Section("Context", visible = decoratedDecision.hasContext)(_display_(Seq[Any](
                format.raw("\n            "),
                _display_(Description(decoratedDecision.decision)),
                format.raw("\n\n            "),
                _display_(SubSection("Status and Due Date")(_display_(Seq[Any](
                  format.raw("\n              "),
                  _display_(Paragraph("Status")(_display_(Seq[Any](
                    format.raw(" "),
                    _display_(Text(decoratedDecision.decision.status.name)),
                    format.raw(" ")
                  )))),
                  format.raw("\n              "),
                  _display_(Paragraph("Due Date", decoratedDecision.hasDueDate)(_display_(Seq[Any](
                    format.raw("\n                "),
                    _display_(Date(decoratedDecision.decision.dueDate)),
                    format.raw("\n              ")
                  )))),
                  format.raw("\n\n            ")
                )))),
                format.raw("\n\n            "),
                _display_(SubSection("Current Conditions", visible = decoratedDecision.hasCurrentConditions)(_display_(Seq[Any](
                  format.raw("\n                "),
                  _display_(decoratedDecision.decision.currentState.map(currentCondition => _display_(Seq[Any](
                    format.raw("\n                  "),
                    _display_(Paragraph(currentCondition.title)(_display_(Seq[Any](
                      format.raw("\n                    "),
                      _display_(Text(currentCondition.description)),
                      format.raw("\n                  ")
                    )))),
                    format.raw("\n                    "),
                    _display_(DecisionContextIllustrationImages(currentCondition, None, outputContext, decoratedDecision)),
                    format.raw("\n                ")
                  )))),
                  format.raw("\n\n            ")
                )))),
                format.raw("\n            "),
                _display_(SubSection("Goals", visible = decoratedDecision.hasGoals)(_display_(Seq[Any](
                  format.raw("\n              "),
                  _display_(decoratedDecision.decision.goals.map(goal => _display_(Seq[Any](
                    format.raw("\n                  "),
                    _display_(Paragraph(goal.title)(_display_(Seq[Any](
                      format.raw("\n                      "),
                      _display_(Text(goal.description)),
                      format.raw("\n                  ")
                    )))),
                    format.raw("\n                  "),
                    _display_(DecisionContextIllustrationImages(goal, None, outputContext, decoratedDecision)),
                    format.raw("\n              ")
                  )))),
                  format.raw("\n            ")
                )))),
                format.raw("\n            "),
                _display_(SubSection("Assumptions", visible = decoratedDecision.hasAssumptions)(_display_(Seq[Any](
                  format.raw("\n              "),
                  _display_(decoratedDecision.decision.assumptions.map(assumption => _display_(Seq[Any](
                    format.raw("\n                  "),
                    _display_(Paragraph(assumption.title)(_display_(Seq[Any](
                      format.raw("\n                      "),
                      _display_(Text(assumption.description)),
                      format.raw("\n                  ")
                    )))),
                    format.raw("\n                  "),
                    _display_(DecisionContextIllustrationImages(assumption, None, outputContext, decoratedDecision)),
                    format.raw("\n              ")
                  )))),
                  format.raw("\n            ")
                )))),
                format.raw("\n            "),
                _display_(SubSection("Open Questions", visible = decoratedDecision.hasOpenQuestions)(_display_(Seq[Any](
                  format.raw("\n                "),
                  _display_(decoratedDecision.decision.openQuestions.map(openQuestion => _display_(Seq[Any](
                    format.raw("\n                    "),
                    _display_(Paragraph(openQuestion.title)(_display_(Seq[Any](
                      format.raw("\n                        "),
                      _display_(Text(openQuestion.description)),
                      format.raw("\n                    ")
                    )))),
                    format.raw("\n                    "),
                    _display_(DecisionContextIllustrationImages(openQuestion, None, outputContext, decoratedDecision)),
                    format.raw("\n                ")
                  )))),
                  format.raw("\n            ")
                )))),
                format.raw("\n\n\n            "),
                _display_(Table(new RaciTable(decoratedDecision).table, Some(s"${decoratedDecision.decision.title} - RACI"))),
                format.raw("\n\n\n              "),
                _display_(SubSection("Influencers", visible = decoratedDecision.hasInfluencers || decoratedDecision.hasInfluencingPrinciples)(_display_(Seq[Any](
                  format.raw("\n                      "),
                  _display_(SubSubSection("People", visible = decoratedDecision.hasInfluencers)(_display_(Seq[Any](
                    format.raw("\n                          "),
                    _display_(Itemize(decoratedDecision.influencers.map(_.title))),
                    format.raw("\n                      ")
                  )))),
                  format.raw("\n                  "),
                  _display_(SubSubSection("Principles", visible = decoratedDecision.hasInfluencingPrinciples)(_display_(Seq[Any](
                    format.raw("\n                      "),
                    _display_(Dictionary(decoratedDecision.influencingPrinciples.map(p => (p.title, p.descriptions.headOption.map(_.value).getOrElse("-"))))),
                    format.raw("\n                  ")
                  )))),
                  format.raw("\n              ")
                )))),
                format.raw("\n            "),
                _display_(SubSection("Stakeholders", visible = decoratedDecision.hasStakeholders)(_display_(Seq[Any](
                  format.raw("\n                    "),
                  _display_(Itemize(decoratedDecision.stakeholders.map(_.title))),
                  format.raw("\n            ")
                )))),
                format.raw("\n\n          "),
                _display_(SubSection("Security & Compliance", visible = decoratedDecision.hasSecurityImpact || decoratedDecision.hasComplianceImpact)(_display_(Seq[Any](
                  format.raw("\n              "),
                  _display_(outputContext.outputs(Some(Pdf), Some(TikzSecurityImpactDiagram), Some(view.view), List(decoratedDecision.decision)).map(securityImpactDiagram => _display_(Seq[Any](
                    format.raw("\n                  "),
                    _display_(Image(Some(s"${decoratedDecision.decision.title} Security Impact"), securityImpactDiagram)),
                    format.raw("\n              ")
                  )))),
                  format.raw("\n\n              "),
                  _display_(decoratedDecision.decision.securityImpacts.map(securityImpact => _display_(Seq[Any](
                    format.raw("\n                "),
                    _display_(Paragraph(s"${securityImpact.name}: ${securityImpact.level.name}")(_display_(Seq[Any](
                      format.raw("\n                  "),
                      _display_(Text(securityImpact.description)),
                      format.raw("\n                ")
                    )))),
                    format.raw("\n              ")
                  )))),
                  format.raw("\n\n              "),
                  _display_(decoratedDecision.decision.complianceConcerns.map(complianceImpact => _display_(Seq[Any](
                    format.raw("\n                "),
                    _display_(Paragraph(complianceImpact.name)(_display_(Seq[Any](
                      format.raw("\n                  "),
                      _display_(Text(complianceImpact.description)),
                      format.raw("\n                ")
                    )))),
                    format.raw("\n              ")
                  )))),
                  format.raw("\n\n          ")
                )))),
                format.raw("\n        ")
              )))),
              format.raw("\n\n        "),
              _display_(Section("Analysis", visible = decoratedDecision.hasRequirements)(_display_(Seq[Any](
                format.raw("\n          "),
                _display_(SubSection("Functional Requirements", visible = decoratedDecision.hasFunctionalRequirements)(_display_(Seq[Any](
                  format.raw("\n            "),
                  _display_(FunctionalRequirements(decoratedDecision.decision.functionalRequirements, false)),
                  format.raw("\n          ")
                )))),
                format.raw("\n            "),
                _display_(SubSection("Quality Attribute Requirements", visible = decoratedDecision.hasQualityAttributeRequirements)(_display_(Seq[Any](
                  format.raw("\n                "),
                  _display_(QualityAttributeRequirements(decoratedDecision.decision.qualityAttributeRequirements, false)),
                  format.raw("\n            ")
                )))),
                format.raw("\n            "),
                _display_(SubSection("Constraints", visible = decoratedDecision.hasConstraints)(_display_(Seq[Any](
                  format.raw("\n                "),
                  _display_(Constraints(decoratedDecision.decision.constraints, false)),
                  format.raw("\n            ")
                )))),
                format.raw("\n        ")
              )))),
              format.raw("\n\n        "),
              _display_(Section("Options Considered")(_display_(Seq[Any](
                format.raw("\n          "),
                _display_(decoratedDecision.options.map(decisionOption => _display_(Seq[Any](
                  format.raw("\n            "),
                  _display_(SubSection(decisionOption.option.title)(_display_(Seq[Any](
                    format.raw("\n                "),
                    _display_(Description(decisionOption.option)),
                    format.raw("\n\n                "),
                    _display_(SubSubSection("SWOT Analysis", visible = decisionOption.hasSWOT)(_display_(Seq[Any](
                      format.raw("\n                    "),
                      _display_(Paragraph("Strengths", visible = decisionOption.hasStrengths)(_display_(Seq[Any](
                        format.raw("\n                      "),
                        _display_(Itemize(decisionOption.option.strengths.map(_.description))),
                        format.raw("\n                    ")
                      )))),
                      format.raw("\n                    "),
                      _display_(Paragraph("Weaknesses", visible = decisionOption.hasWeaknesses)(_display_(Seq[Any](
                        format.raw("\n                      "),
                        _display_(Itemize(decisionOption.option.weaknesses.map(_.description))),
                        format.raw("\n                    ")
                      )))),
                      format.raw("\n                    "),
                      _display_(Paragraph("Opportunities", visible = decisionOption.hasOpportunities)(_display_(Seq[Any](
                        format.raw("\n                      "),
                        _display_(Itemize(decisionOption.option.opportunities.map(_.description))),
                        format.raw("\n                    ")
                      )))),
                      format.raw("\n                    "),
                      _display_(Paragraph("Threats", visible = decisionOption.hasThreats)(_display_(Seq[Any](
                        format.raw("\n                      "),
                        _display_(Itemize(decisionOption.option.threats.map(_.description))),
                        format.raw("\n                    ")
                      )))),
                      format.raw("\n                ")
                    )))),
                    format.raw("\n\n                "),
                    _display_(SubSubSection("Requirement Scoring", decisionOption.hasRequirementScores)(_display_(Seq[Any](
                      format.raw("\n                    "),
                      _display_(outputContext.outputs(Some(Pdf), Some(TikzRequirementScoreSpiderDiagram), Some(view.view), List(decoratedDecision.decision, decisionOption.option)).map(spiderDiagram => _display_(Seq[Any](
                        format.raw("\n                        "),
                        _display_(Image(Some(s"${decisionOption.option.title} Requirement Scores"), spiderDiagram)),
                        format.raw("\n                    ")
                      )))),
                      format.raw("\n                    "),
                      format.raw("\\scriptsize\n\n                        "),
                      _display_(LongTable(new DecisionOptionRequirementsMatchTable(decisionOption).table, None)),
                      format.raw("\n\n                    "),
                      format.raw("\\normalsize\n                ")
                    )))),
                    format.raw("\n\n                "),
                    _display_(SubSubSection("Cost Impact", decisionOption.hasCostImpact)(_display_(Seq[Any](
                      format.raw("\n                    "),
                      format.raw("\\scriptsize\n\n                    "),
                      _display_(new DecisionOptionPricingTables(decisionOption).tables.map(table => _display_(Seq[Any](
                        format.raw("\n                        "),
                        _display_(LongTable(table, None)),
                        format.raw("\n                    ")
                      )))),
                      format.raw("\n\n                    "),
                      format.raw("\\normalsize\n                ")
                    )))),
                    format.raw("\n\n            ")
                  )))),
                  format.raw("\n          ")
                )))),
                format.raw("\n        ")
              )))),
              format.raw("\n\n        "),
              _display_(Section("Outcome", decoratedDecision.hasOutcome || decoratedDecision.hasConsequences)(_display_(Seq[Any](
                format.raw("\n          "),
                _display_(SubSection("Conclusion", decoratedDecision.hasOutcome)(_display_(Seq[Any](
                  format.raw("\n              "),
                  _display_(Text(decoratedDecision.decision.outcome)),
                  format.raw("\n          ")
                )))),
                format.raw("\n          "),
                _display_(SubSection("Consequences", decoratedDecision.hasConsequences)(_display_(Seq[Any](
                  format.raw("\n              "),
                  _display_(decoratedDecision.decision.consequences.map(consequence => _display_(Seq[Any](
                    format.raw("\n                  "),
                    _display_(Paragraph(consequence.title)(_display_(Seq[Any](
                      format.raw("\n                      "),
                      _display_(Text(consequence.description)),
                      format.raw("\n                  ")
                    )))),
                    format.raw("\n                  "),
                    _display_(DecisionContextIllustrationImages(consequence, None, outputContext, decoratedDecision)),
                    format.raw("\n              ")
                  )))),
                  format.raw("\n\n          ")
                )))),
                format.raw("\n        ")
              )))),
              format.raw("\n\n              "),
              _display_(Section("Links", visible = decoratedDecision.hasLinks)(_display_(Seq[Any](
                format.raw("\n                  "),
                _display_(_root_.txt.Environment("itemize")(_display_(Seq[Any](
                  format.raw("\n                      "),
                  _display_(decoratedDecision.decision.links.map(link => _display_(Seq[Any](
                    format.raw("\n                          "),
                    format.raw("\\item "),
                    _display_(SimpleLink(link)),
                    format.raw("\n                      ")
                  )))),
                  format.raw("\n                  ")
                )))),
                format.raw("\n\n              ")
              )))),
              format.raw("\n\n      ")
            )))),
            format.raw("\n    ")
          )))),
          format.raw("\n    ")
        )))),
        format.raw("\n\n\n")
      ))))
    ))

  /**
   * Template3 requires this method. It has no logic of its own, so it always gives the same text
   * as apply for the same three arguments.
   */
  def render(townPlan: TownPlan, outputContext: OutputContext, view: CompiledArchitectureDecisionRecord): TxtFormat.Appendable =
    // Nothing is cached, so each call rebuilds the whole document and queries outputContext again.
    apply(townPlan, outputContext, view)

  /**
   * Function form of the template for callers that expect a value of type (TownPlan,
   * OutputContext, CompiledArchitectureDecisionRecord) => Appendable. Each call goes straight to
   * apply.
   */
  def f: (TownPlan, OutputContext, CompiledArchitectureDecisionRecord) => TxtFormat.Appendable =
    (townPlan, outputContext, view) => apply(townPlan, outputContext, view)

  /**
   * Returns this singleton itself, typed as this.type, so callers keep its precise type.
   */
  def ref: this.type = this

}
